package app.music.player.library.listener;

/**
 * Told the id of the album (or artist) a grid row was tapped for.
 */
public interface AlbumSelectListener {
    /**
     * id is an album id, or an artist id when the row is an artist.
     */
    void onSelected(long id);
}
