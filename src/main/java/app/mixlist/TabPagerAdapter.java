/*
 * Supplies the tab pages, one for each tab in the count passed in. Position 1 gives a mix list,
 * and position 0 or any other position gives a piano recordings page.
 */
package app.mixlist;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public int tabCount;

    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);

        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new PianoFragment();
        } else if (position == 1) {
            return new MixesFragment();
        } else
            return new PianoFragment();
    }

    @Override
    public int getCount() {

        return tabCount;
    }
}
