package app.music.player.library.model;

import java.util.ArrayList;

/**
 * The albums of one artist; the name and id are those of the first album's first song.
 */
public class ArtistItem {
    public final ArrayList<AlbumData> albums;

    public ArtistItem(ArrayList<AlbumData> albums) {
        this.albums = albums;
    }

    public AlbumData getFirstAlbum() {
        // With no albums an empty album stands in, so the id is -1 and the name is empty.
        return albums.isEmpty() ? new AlbumData(new ArrayList<>()) : albums.get(0);
    }

    public long getId() {
        return getFirstAlbum().getArtistId();
    }

    public String getName() {
        return getFirstAlbum().getFirstSong().artist;
    }
}
