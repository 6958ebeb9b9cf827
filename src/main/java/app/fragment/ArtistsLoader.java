/*
 * Builds the artists fragment's list from songs ordered by artist key, then newest year first,
 * then track and title key. The songs are grouped into albums and those albums into artists. A
 * detached fragment has no context and fails requireNonNull.
 */
package app.fragment;

import b.y.MusicUtils;

import app.music.player.library.query.SongQuery;

import java.util.Objects;

public class ArtistsLoader implements Runnable {
    public final ArtistsFragment fragment;

    public ArtistsLoader(ArtistsFragment artistsFragment) {
        this.fragment = artistsFragment;
    }

    @Override
    public void run() {
        this.fragment.artists = MusicUtils.splitIntoArtists(MusicUtils.splitIntoAlbums(SongQuery.toSongs(SongQuery.query(Objects.requireNonNull(this.fragment.getContext()), null, null, "artist_key, year DESC, track, title_key"))));
    }
}
