package app.mixlist;

import androidx.fragment.app.Fragment;

import b.o.d.b0;
import b.o.d.g0;

public class TabPagerAdapter extends g0 {
    public int tabCount;

    public TabPagerAdapter(b0 fm, int tabCount) {
        super(fm);

        this.tabCount = tabCount;
    }

    /**
     * Tab 1 gives mixes. Tab 0 and any position past 1 give piano recordings, and tabCount alone
     * sets the page count.
     */
    @Override
    public Fragment a(int position) {

        if (position == 0) {
            return new PianoFragment();
        } else if (position == 1) {
            return new MixesFragment();
        } else
            return new PianoFragment();
    }

    @Override
    public int a() {

        return tabCount;
    }
}
