/*
 * Reads each genre's id and name from the media store, sorted by name, and counts each genre's
 * songs to build the list the genres fragment shows. Genres with no songs are deleted from the
 * media store instead of being listed, so running the loader changes device data as well as
 * reading it.
 */
package app.fragment;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import b.y.MusicUtils;

import app.music.player.library.model.Genre;

import java.util.ArrayList;
import java.util.Objects;

public class GenresLoader implements Runnable {
    public final GenresFragment fragment;

    public GenresLoader(GenresFragment genresFragment) {
        this.fragment = genresFragment;
    }

    @Override
    public void run() {
        Context context = Objects.requireNonNull(this.fragment.getContext());
        Cursor cursor = null;
        String[] projection = new String[]{"_id", "name"};
        try {
            // A SecurityException, as when storage permission is missing, leaves the cursor null
            // and the result an empty list.
            cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, projection, null, null, "name");
        } catch (SecurityException ignored) {
        }
        ArrayList<Genre> genres = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long genreId = cursor.getLong(0);
                    // Column 0 is the id and column 1 the name, following the projection order.
                    Genre genre = new Genre(genreId, cursor.getString(1), MusicUtils.getGenreSongs(context, genreId).size());
                    if (genre.songCount > 0) {
                        genres.add(genre);
                    } else {
                        // Genres without songs are removed from the media store
                        try {
                            // A failed delete is only logged, so one empty genre that cannot be
                            // removed does not stop the scan.
                            context.getContentResolver().delete(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, "_id == " + genre.id, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        this.fragment.genres = genres;
    }
}
