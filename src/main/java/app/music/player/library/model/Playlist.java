package app.music.player.library.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playlist of the media store: its row id and name. Parcelable, as the playlist screen gets it
 * as an extra.
 */
public class Playlist implements Parcelable {
    public final long id;
    public final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then name, the order createFromParcel reads them in.
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            // The arguments are read left to right, matching writeToParcel.
            return new Playlist(in.readLong(), in.readString());
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
