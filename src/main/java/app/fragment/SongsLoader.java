/*
 * Fills the songs fragment's list from the song query in its default order; a detached fragment
 * has no context and fails requireNonNull.
 */
package app.fragment;

import app.music.player.library.query.SongQuery;

import java.util.Objects;

public class SongsLoader implements Runnable {
    public final SongsFragment fragment;

    public SongsLoader(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.songs = SongQuery.toSongs(SongQuery.query(Objects.requireNonNull(fragment.getContext()), null, null));
    }
}
