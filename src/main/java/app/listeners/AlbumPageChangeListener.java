/*
 * Sends a broadcast from the activity's context each time a page is selected in the private album
 * pager. The scroll callbacks do nothing.
 */
package app.listeners;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import flc.ast.activity.PrivateAlbumActivity;

public class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {
    
    public final PrivateAlbumActivity activity;
    
    public AlbumPageChangeListener(PrivateAlbumActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        // The action string comes from PrivateAlbumActivity.isEject, and the extra is always "1",
        // so a receiver cannot tell which page was chosen.
        Intent intent = new Intent(PrivateAlbumActivity.isEject);
        intent.putExtra("isEject","1");
        activity.mContext.sendBroadcast(intent);
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
