package app.music.player.library.model;

import java.util.ArrayList;

/**
 * The songs of one album; its title, id and artist are those of its first song.
 */
public class AlbumData {
    public final ArrayList<Song> songs;

    public AlbumData(ArrayList<Song> songs) {
        this.songs = songs;
    }

    public Song getFirstSong() {
        // An empty album answers with a blank song, so its id and artist id are -1 and its title
        // is empty.
        return songs.isEmpty() ? new Song() : songs.get(0);
    }

    public long getId() {
        return getFirstSong().albumId;
    }

    public String getTitle() {
        return getFirstSong().album;
    }

    public long getArtistId() {
        return getFirstSong().artistId;
    }
}
