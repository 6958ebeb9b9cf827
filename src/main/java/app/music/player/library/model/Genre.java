package app.music.player.library.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A genre of the media store with the number of its songs. Parcelable, as the genre screen gets
 * it as an extra.
 */
public class Genre implements Parcelable {
    public final long id;
    public final String name;
    public final int songCount;

    public Genre(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, name, song count. createFromParcel must read them back in this same
        // order.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(songCount);
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order.
            return new Genre(in.readLong(), in.readString(), in.readInt());
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
