package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.AlbumsFragment;
import app.fragment.SongsFragment;
import app.fragment.ArtistsFragment;
import app.fragment.GenresFragment;
import app.fragment.PlaylistsFragment;

/**
 * Tab pages come in a fixed order: playlists, songs, albums, artists, then genres.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public int pageCount;

    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    // returns the fragment shown on the given tab
    @Override
    public Fragment getItem(int position) {
        // Every call builds a new fragment. Positions above 4 return null, so pageCount must not
        // exceed 5.
        if (position == 0)
            return new PlaylistsFragment();
        else if (position == 1)
            return new SongsFragment();
        else if (position == 2)
            return new AlbumsFragment();
        else if (position == 3)
            return new ArtistsFragment();
        else if (position == 4)
            return new GenresFragment();
        else
            return null;
    }

    // number of tabs
    @Override
    public int getCount() {
        return pageCount;
    }
}
