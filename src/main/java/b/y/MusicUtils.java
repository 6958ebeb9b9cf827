package b.y;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.music.player.library.model.AlbumData;
import app.music.player.library.model.ArtistItem;
import app.music.player.library.model.Playlist;
import app.music.player.library.model.Song;
import app.music.player.library.query.SongQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The app's small helpers: the "myPref" preference writers, the duration text, and the music
 * library's lookups.
 */
public class MusicUtils {

    public static void savePref(Context context, String key, int value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void savePref(Context context, String key, String value) {
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** A duration in milliseconds as m:ss, or h:mm:ss from an hour up. */
    public static String formatDuration(long millis) {
        // Example: 3,725,000 ms gives 1:02:05, and 65,000 ms gives 1:05.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        // Locale.US keeps the digits Western whatever the device locale is.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /** The album-art Uri of an album id. */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /** The media store's playlists, by name; empty when the store can't be read. */
    public static ArrayList<Playlist> getPlaylists(Context context) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorted by name. If the read is refused, cursor stays null and the list comes back
            // empty.
            cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, "name");
        } catch (SecurityException ignored) {
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                playlists.add(new Playlist(cursor.getLong(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return playlists;
    }

    /** Whether a playlist already has this name. */
    public static boolean playlistExists(Context context, String name) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name = ?", new String[]{name}, null);
        } catch (SecurityException ignored) {
        }
        // A store that can't be read counts as having no such playlist.
        if (cursor == null) {
            return false;
        }
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /** Creates a playlist with this name and gives its id, or -1 when the store refuses it. */
    public static long createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // Notifies observers of the playlists table so their lists reload.
                context.getContentResolver().notifyChange(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null);
                return ContentUris.parseId(uri);
            }
        } catch (SecurityException ignored) {
        }
        // -1 both when the store returns no Uri and when permission is refused.
        return -1;
    }

    /**
     * Adds the songs at the end of the playlist, in order, and gives how many were added; with
     * showToast it says so.
     */
    public static int addToPlaylist(Context context, ArrayList<Song> songs, long playlistId, boolean showToast) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        int added = 0;
        try {
            // Counts the current members so the new ones go after them.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_id"}, null, null, null);
            int base = cursor == null ? 0 : cursor.getCount();
            if (cursor != null) {
                cursor.close();
            }
            ContentValues[] rows = new ContentValues[songs.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new ContentValues();
                rows[i].put("audio_id", songs.get(i).id);
                // play_order counts from 1. With 3 members already, the first new song gets 4.
                rows[i].put("play_order", base + i + 1);
            }
            // added stays 0 if permission is refused, and the toast then says 0 songs.
            added = context.getContentResolver().bulkInsert(uri, rows);
            context.getContentResolver().notifyChange(uri, null);
        } catch (SecurityException ignored) {
        }
        if (showToast) {
            // Only exactly one song takes the singular wording.
            Toast.makeText(context, added == 1 ? "1 song added to the playlist" : added + " songs added to the playlist", Toast.LENGTH_SHORT).show();
        }
        return added;
    }

    /** The songs of a genre, by title. */
    public static ArrayList<Song> getGenreSongs(Context context, long genreId) {
        try {
            // The same filter as SongQuery.query, but sorted by title_key instead of the default
            // order.
            return SongQuery.toSongs(context.getContentResolver().query(MediaStore.Audio.Genres.Members.getContentUri("external", genreId), SongQuery.PROJECTION, "is_music=1 AND title != ''", null, "title_key"));
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
    }

    /** Songs grouped into albums by album id, each album where its first song is. */
    public static ArrayList<AlbumData> splitIntoAlbums(ArrayList<Song> songs) {
        LinkedHashMap<Long, ArrayList<Song>> byAlbum = new LinkedHashMap<>();
        for (Song song : songs) {
            // LinkedHashMap keeps first-seen order, so each album sits where its first song was
            // and its songs keep their order.
            byAlbum.computeIfAbsent(song.albumId, id -> new ArrayList<>()).add(song);
        }
        ArrayList<AlbumData> albums = new ArrayList<>();
        for (ArrayList<Song> albumSongs : byAlbum.values()) {
            albums.add(new AlbumData(albumSongs));
        }
        return albums;
    }

    /** Albums grouped into artists by artist id, each artist where its first album is. */
    public static ArrayList<ArtistItem> splitIntoArtists(ArrayList<AlbumData> albums) {
        LinkedHashMap<Long, ArrayList<AlbumData>> byArtist = new LinkedHashMap<>();
        for (AlbumData album : albums) {
            // Uses each album's first-song artist id. Artists keep first-seen order, and their
            // albums keep input order.
            byArtist.computeIfAbsent(album.getArtistId(), id -> new ArrayList<>()).add(album);
        }
        ArrayList<ArtistItem> artists = new ArrayList<>();
        for (ArrayList<AlbumData> artistAlbums : byArtist.values()) {
            artists.add(new ArtistItem(artistAlbums));
        }
        return artists;
    }

    /** The album screen's check that its album is there. */
    public static void requireAlbum(AlbumData albumData) {
        // Throws NullPointerException with the message "albumData" when there is no album.
        Objects.requireNonNull(albumData, "albumData");
    }

    /** A song count as text: "1 Song", "5 Songs". */
    public static String songCountText(int count) {
        // Zero takes the plural form: "0 Songs".
        return count == 1 ? "1 Song" : count + " Songs";
    }

    /** An artist's album and song counts as text: "2 Albums | 5 Songs". */
    public static String albumAndSongCountText(ArtistItem artist) {
        int songs = 0;
        for (AlbumData album : artist.albums) {
            // The song count is summed over all of the artist's albums.
            songs += album.songs.size();
        }
        int albums = artist.albums.size();
        return (albums == 1 ? "1 Album" : albums + " Albums") + " | " + songCountText(songs);
    }
}
