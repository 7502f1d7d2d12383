/*
 * Supplies a ViewPager with pages from the private album activity. The page count, each page's
 * fragment and each page's title are read from the activity's fragment list and title array on
 * every call, so the two must stay the same length and in the same order.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import flc.ast.activity.PrivateAlbumActivity;

public class AlbumFragmentPagerAdapter extends FragmentPagerAdapter {
    
    public final PrivateAlbumActivity activity;

    public AlbumFragmentPagerAdapter(PrivateAlbumActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        return PrivateAlbumActivity.getFragmentList(activity).size();
    }
    
    @Override
    public Fragment getItem(int position) {
        return PrivateAlbumActivity.getFragmentList(activity).get(position);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles array throws, so every fragment needs a matching
        // title.
        return PrivateAlbumActivity.getTitles(activity)[position];
    }
}
