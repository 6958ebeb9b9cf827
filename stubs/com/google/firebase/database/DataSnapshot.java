// Stand-in for Firebase Realtime Database's DataSnapshot: a key and the JSON value under it,
// converted on request to the asked-for type the way Firebase converts numbers.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number && valueType == Integer.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (value instanceof Number && valueType == Long.class) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Number && valueType == Double.class) {
            return (T) Double.valueOf(((Number) value).doubleValue());
        }
        // Objects stay JSONObject here, so asking for a Map or bean type throws; Firebase converts
        // them.
        if (valueType.isInstance(value)) {
            return (T) value;
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + valueType.getSimpleName());
    }
}
