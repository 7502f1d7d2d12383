package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.adapter.PictureAdapter;
import flc.ast.adapter.VideoAdapter;

/**
 * Receiver of a private album tab (PictureFragment or VideoFragment). Mode 0 hears the manage
 * broadcast: when it names this tab's page (0 pictures, 1 videos), the tab switches between browse
 * and manage mode by its own flag, since a page change or an emptied list leaves manage mode
 * without the activity knowing. Mode 1 hears the eject broadcast of a page change, which leaves
 * manage mode.
 */
public class PictureReceiver extends BroadcastReceiver {
    public final Object fragment;
    public final int mode;

    public PictureReceiver(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean video = fragment instanceof VideoFragment;
        // Mode 1 skips this check, so an eject broadcast resets a tab whatever page it names.
        if (mode == 0 && !(video ? "1" : "0").equals(intent.getStringExtra("getCurrentPage"))) {
            return;
        }
        // Mode 0 toggles, so browse (1) goes to manage and manage goes back to browse. Mode 1
        // always ends in browse.
        boolean manage = mode == 0 && (video ? VideoFragment.getFlag((VideoFragment) fragment) : PictureFragment.getFlag((PictureFragment) fragment)) == 1;
        // Flag 1 is browse mode, 2 manage mode; the adapter's itemType shows the check marks.
        int flag = manage ? 2 : 1;
        View bottomLayout;
        BaseQuickAdapter adapter;
        PrivateAlbumActivity activity;
        if (video) {
            VideoFragment videoFragment = (VideoFragment) fragment;
            VideoFragment.setFlag(videoFragment, flag);
            // itemType is static, so the value applies to every VideoAdapter, not just this tab's.
            VideoAdapter.itemType = flag;
            adapter = VideoFragment.getVideoAdapter(videoFragment);
            bottomLayout = videoFragment.mDataBinding.bottomLayout;
            activity = (PrivateAlbumActivity) videoFragment.getActivity();
        } else {
            PictureFragment pictureFragment = (PictureFragment) fragment;
            PictureFragment.setFlag(pictureFragment, flag);
            PictureAdapter.itemType = flag;
            adapter = PictureFragment.getPictureAdapter(pictureFragment);
            bottomLayout = pictureFragment.mDataBinding.bottomLayout;
            activity = (PrivateAlbumActivity) pictureFragment.getActivity();
        }
        bottomLayout.setVisibility(manage ? View.VISIBLE : View.GONE);
        activity.tvLocalManager.setText(manage ? R.string.manage_cancel : R.string.manage_select);
        // A full redraw makes the check marks appear or vanish at once.
        adapter.notifyDataSetChanged();
    }
}
