/*
 * Stand-in for Android's media store (content://media/external/audio/...), for runs and tests
 * under Robolectric: audio, playlists and their members, genres and their members, on an
 * in-memory SQLite database filled from a song list, and new videos (content://media/external/
 * video/media), each written as <relative path>/<display name>.mp4 under external storage. Album
 * art is not served (opening it fails, so images fall back to their placeholder).
 */
package app.mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";

    private static final int AUDIO = 1, PLAYLISTS = 2, PLAYLIST = 3, PLAYLIST_MEMBERS = 4, GENRES = 5, GENRE = 6, GENRE_MEMBERS = 7, VIDEOS = 8, VIDEO = 9;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "*/audio/media", AUDIO);
        MATCHER.addURI(AUTHORITY, "*/audio/playlists", PLAYLISTS);
        MATCHER.addURI(AUTHORITY, "*/audio/playlists/#", PLAYLIST);
        MATCHER.addURI(AUTHORITY, "*/audio/playlists/#/members", PLAYLIST_MEMBERS);
        MATCHER.addURI(AUTHORITY, "*/audio/genres", GENRES);
        MATCHER.addURI(AUTHORITY, "*/audio/genres/#", GENRE);
        MATCHER.addURI(AUTHORITY, "*/audio/genres/#/members", GENRE_MEMBERS);
        MATCHER.addURI(AUTHORITY, "*/video/media", VIDEOS);
        MATCHER.addURI(AUTHORITY, "*/video/media/#", VIDEO);
    }

    private static final String AUDIO_COLUMNS = "a.title AS title, a.title_key AS title_key, a.track AS track, a.year AS year, a.duration AS duration, a._data AS _data, a.date_modified AS date_modified, a.album_id AS album_id, a.album AS album, a.album_key AS album_key, a.artist_id AS artist_id, a.artist AS artist, a.artist_key AS artist_key, a.is_music AS is_music";

    private SQLiteDatabase db;

    /**
     * Registers a new, empty-but-for-these-songs media store for authority "media" in the running
     * Robolectric environment and gives it back. Each line of the list is one song:
     * {@code path|title|artist|album|genre|duration in ms[|track|year]}; blank lines and lines
     * starting with '#' are skipped.
     */
    public static MediaStoreProvider install(Context context, List<String> songs) {
        MediaStoreProvider provider = new MediaStoreProvider();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        provider.attachInfo(context, info);
        for (String line : songs) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                provider.addSong(line.split("\\|", -1));
            }
        }
        try {
            Class.forName("org.robolectric.shadows.ShadowContentResolver")
                    .getMethod("registerProviderInternal", String.class, ContentProvider.class)
                    .invoke(null, AUTHORITY, provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The stand-in media store runs under Robolectric only", e);
        }
        return provider;
    }

    /** The same, with the song list read from a UTF-8 file. */
    public static MediaStoreProvider install(Context context, File songList) throws IOException {
        return install(context, Files.readAllLines(songList.toPath(), StandardCharsets.UTF_8));
    }

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, title_key TEXT, track INTEGER, year INTEGER, duration INTEGER, _data TEXT, date_modified INTEGER, album_id INTEGER, album TEXT, album_key TEXT, artist_id INTEGER, artist TEXT, artist_key TEXT, is_music INTEGER DEFAULT 1)");
                d.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date_added INTEGER)");
                d.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
                d.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                d.execSQL("CREATE TABLE genre_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, genre_id INTEGER, audio_id INTEGER)");
                d.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT, mime_type TEXT, relative_path TEXT, _data TEXT)");
                d.execSQL("CREATE VIEW playlist_view AS SELECT m._id AS _id, m.playlist_id AS playlist_id, m.audio_id AS audio_id, m.play_order AS play_order, " + AUDIO_COLUMNS + " FROM playlist_members m JOIN audio a ON a._id = m.audio_id");
                d.execSQL("CREATE VIEW genre_view AS SELECT a._id AS _id, m.genre_id AS genre_id, m.audio_id AS audio_id, " + AUDIO_COLUMNS + " FROM genre_members m JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** Adds one song; artists and genres get one id per distinct name, albums one per album and artist. */
    private void addSong(String[] fields) {
        String artist = field(fields, 2), album = field(fields, 3), genre = field(fields, 4);
        ContentValues v = new ContentValues();
        v.put("_data", field(fields, 0));
        v.put("title", field(fields, 1));
        v.put("title_key", key(field(fields, 1)));
        v.put("artist", artist);
        v.put("artist_key", key(artist));
        v.put("artist_id", idFor("audio", "artist_id", "artist = ?", artist));
        v.put("album", album);
        v.put("album_key", key(album));
        v.put("album_id", idFor("audio", "album_id", "album = ? AND artist = ?", album, artist));
        v.put("duration", Long.parseLong(field(fields, 5).isEmpty() ? "0" : field(fields, 5)));
        v.put("track", Integer.parseInt(field(fields, 6).isEmpty() ? "0" : field(fields, 6)));
        v.put("year", Integer.parseInt(field(fields, 7).isEmpty() ? "0" : field(fields, 7)));
        v.put("date_modified", (int) (System.currentTimeMillis() / 1000));
        long audioId = db.insert("audio", null, v);
        if (!genre.isEmpty()) {
            long genreId;
            try (Cursor c = db.query("genres", new String[]{"_id"}, "name = ?", new String[]{genre}, null, null, null)) {
                if (c.moveToFirst()) {
                    genreId = c.getLong(0);
                } else {
                    ContentValues g = new ContentValues();
                    g.put("name", genre);
                    genreId = db.insert("genres", null, g);
                }
            }
            ContentValues m = new ContentValues();
            m.put("genre_id", genreId);
            m.put("audio_id", audioId);
            db.insert("genre_members", null, m);
        }
    }

    private static String field(String[] fields, int i) {
        return i < fields.length ? fields[i].trim() : "";
    }

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    /** The id rows with these names already have in the column, or the next free one. */
    private long idFor(String table, String column, String where, String... names) {
        try (Cursor c = db.query(table, new String[]{column}, where, names, null, null, null, "1")) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        try (Cursor c = db.rawQuery("SELECT IFNULL(MAX(" + column + "), 0) + 1 FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Joins the caller's selection to the one the Uri gives. */
    private static String and(String fixed, String selection) {
        return selection == null || selection.trim().isEmpty() ? fixed : fixed + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (MATCHER.match(uri)) {
            case AUDIO:
                cursor = db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case PLAYLISTS:
                cursor = db.query("playlists", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case PLAYLIST_MEMBERS:
                cursor = db.query("playlist_view", projection, and("playlist_id = " + playlistOrGenreId(uri), selection), selectionArgs, null, null, sortOrder);
                break;
            case GENRES:
                cursor = db.query("genres", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case GENRE_MEMBERS:
                cursor = db.query("genre_view", projection, and("genre_id = " + playlistOrGenreId(uri), selection), selectionArgs, null, null, sortOrder);
                break;
            // A single playlist, genre or video Uri, and the video collection, reach this case and
            // give a null cursor, whereas the platform media store answers queries on all of them.
            default:
                return null;
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private static long playlistOrGenreId(Uri uri) {
        return Long.parseLong(uri.getPathSegments().get(3));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case PLAYLISTS: {
                ContentValues v = new ContentValues(values);
                v.put("date_added", (int) (System.currentTimeMillis() / 1000));
                return ContentUris.withAppendedId(uri, db.insert("playlists", null, v));
            }
            case PLAYLIST_MEMBERS: {
                ContentValues v = new ContentValues(values);
                v.put("playlist_id", playlistOrGenreId(uri));
                return ContentUris.withAppendedId(uri, db.insert("playlist_members", null, v));
            }
            case GENRES:
                return ContentUris.withAppendedId(uri, db.insert("genres", null, values));
            case VIDEOS: {
                ContentValues v = new ContentValues(values);
                // The path always gets ".mp4" appended, whatever the row's mime_type or any
                // extension already in the display name, whereas the platform store takes the
                // extension from the MIME type and does not add one the name already has.
                v.put("_data", new File(Environment.getExternalStorageDirectory(),
                        values.getAsString("relative_path") + "/" + values.getAsString("_display_name") + ".mp4").getPath());
                return ContentUris.withAppendedId(uri, db.insert("video", null, v));
            }
            default:
                throw new UnsupportedOperationException("Insert not supported for " + uri);
        }
    }

    /** Opens a video row's file, making its folder first. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only video rows open here; an audio Uri fails with FileNotFoundException as album art
        // does, whereas the platform store opens audio files too.
        if (MATCHER.match(uri) == VIDEO) {
            try (Cursor c = db.query("video", new String[]{"_data"}, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
                if (c.moveToFirst()) {
                    File file = new File(c.getString(0));
                    file.getParentFile().mkdirs();
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
                }
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only playlists and genres (by selection) and playlist members can be deleted; audio,
        // video, genre-member and single-item Uris throw UnsupportedOperationException, whereas
        // the platform store deletes them.
        switch (MATCHER.match(uri)) {
            case PLAYLISTS:
                db.delete("playlist_members", "playlist_id IN (SELECT _id FROM playlists" + (selection == null ? "" : " WHERE " + selection) + ")", selectionArgs);
                return db.delete("playlists", selection, selectionArgs);
            case PLAYLIST_MEMBERS:
                return db.delete("playlist_members", and("playlist_id = " + playlistOrGenreId(uri), selection), selectionArgs);
            case GENRES:
                db.delete("genre_members", "genre_id IN (SELECT _id FROM genres" + (selection == null ? "" : " WHERE " + selection) + ")", selectionArgs);
                return db.delete("genres", selection, selectionArgs);
            default:
                throw new UnsupportedOperationException("Delete not supported for " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws here, whereas the platform store updates rows, for example renaming
        // a playlist or changing a member's play_order when an item is moved.
        throw new UnsupportedOperationException("Update not supported for " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Null for every Uri, whereas the platform store gives a MIME type for each collection and
        // item Uri.
        return null;
    }
}
