package app.music.player.library.query;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.music.player.library.model.Song;

import java.util.ArrayList;

/**
 * Reads music rows from the media store's audio table and turns them into songs.
 */
public class SongQuery {
    /** Column order read by toSongs. */
    public static final String[] PROJECTION = {"_id", "title", "track", "year", "duration", "_data", "date_modified", "album_id", "album", "artist_id", "artist"};

    /**
     * Uses the media store's default audio sort order.
     */
    public static Cursor query(Context context, String selection, String[] selectionArgs) {
        return query(context, selection, selectionArgs, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    /**
     * Music rows with a title, narrowed by the given selection. Null when the store can't be
     * read.
     */
    public static Cursor query(Context context, String selection, String[] selectionArgs, String sortOrder) {
        // Non-music audio and rows with an empty title are always left out.
        String where = "is_music=1 AND title != ''";
        // The selection is joined with AND and no brackets, so a selection that uses OR must bring
        // its own brackets.
        if (selection != null && !selection.trim().isEmpty()) {
            where = where + " AND " + selection;
        }
        try {
            return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, where, selectionArgs, sortOrder);
        } catch (SecurityException e) {
            // Without read permission there is no cursor, and toSongs turns that into an empty
            // list.
            return null;
        }
    }

    /** Songs whose title holds the given text. */
    public static ArrayList<Song> query(Context context, String text) {
        // The text is passed as an argument, so quotes in it match literally, but % and _ in it
        // still act as wildcards.
        return toSongs(query(context, "title LIKE ?", new String[]{"%" + text + "%"}));
    }

    /** Reads every row and closes the cursor; a null cursor gives an empty list. */
    public static ArrayList<Song> toSongs(Cursor cursor) {
        ArrayList<Song> songs = new ArrayList<>();
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            // The indices follow PROJECTION, so reordering PROJECTION means changing these too.
            songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getInt(6), cursor.getLong(7), cursor.getString(8), cursor.getLong(9), cursor.getString(10)));
        }
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
        return songs;
    }
}
