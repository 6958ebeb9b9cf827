/*
 * Fills the albums fragment's list by querying songs ordered by album key, track and title key,
 * converting the rows to songs and grouping them into albums. A detached fragment has no context
 * and fails requireNonNull.
 */
package app.fragment;

import b.y.MusicUtils;

import app.music.player.library.query.SongQuery;

import java.util.Objects;

public class AlbumsLoader implements Runnable {
    public final AlbumsFragment fragment;

    public AlbumsLoader(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public void run() {
        this.fragment.albums = MusicUtils.splitIntoAlbums(SongQuery.toSongs(SongQuery.query(Objects.requireNonNull(this.fragment.getContext()), null, null, "album_key, track, title_key")));
    }
}
