/*
 * Supplies the main screen's tab pages: each position gets a new QuotesFragment made for that
 * position, and the page count is the tab count given at construction.
 */
package emotional.status.english.ADAPTER;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import emotional.status.english.QuotesFragment;

/**
 * One page per tab of MainActivity, each a QuotesFragment for its position.
 */
public class PagerscrollAdapter extends FragmentStatePagerAdapter {
    private final int numOfTabs;

    public PagerscrollAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // The position goes into the fragment's arguments, so a fragment that the state adapter
        // restores still knows which half of the list it shows.
        return QuotesFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // This must match the number of tabs, or the tabs and pages drift apart.
        return numOfTabs;
    }
}
