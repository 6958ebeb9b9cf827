package app.music.player.library.model;

/**
 * One song of the media store, with the columns the library reads (SongQuery's projection order).
 */
public class Song {
    /**
     * The media store audio id. addToPlaylist stores it as a member's audio_id.
     */
    public final long id;
    public final String title;
    public final int trackNumber;
    public final int year;
    public final long duration;
    public final String path;
    public final int dateModified;
    public final long albumId;
    public final String album;
    public final long artistId;
    public final String artist;

    /**
     * The parameters follow SongQuery.PROJECTION order, because toSongs passes the columns by
     * index.
     */
    public Song(long id, String title, int trackNumber, int year, long duration, String path, int dateModified, long albumId, String album, long artistId, String artist) {
        this.id = id;
        this.title = title;
        this.trackNumber = trackNumber;
        this.year = year;
        this.duration = duration;
        this.path = path;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.album = album;
        this.artistId = artistId;
        this.artist = artist;
    }

    /** The blank song an empty album or artist answers with. */
    public Song() {
        // Every number is -1 and every string is empty, so an empty album reads as id -1 with a
        // blank title.
        this(-1, "", -1, -1, -1, "", -1, -1, "", -1, "");
    }
}
