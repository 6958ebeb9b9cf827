package app.music.player.library.model;

/**
 * A song as a member of one playlist: it keeps the playlist id and its member row id, which
 * removing it from the playlist needs.
 */
public class PlaylistTrack extends Song {
    public final long playlistId;
    /**
     * The member row id within the playlist, separate from the song's own audio id in id.
     */
    public final long memberId;

    public PlaylistTrack(long id, String title, int trackNumber, int year, long duration, String path, int dateModified, long albumId, String album, long artistId, String artist, long playlistId, long memberId) {
        super(id, title, trackNumber, year, duration, path, dateModified, albumId, album, artistId, artist);
        this.playlistId = playlistId;
        this.memberId = memberId;
    }
}
