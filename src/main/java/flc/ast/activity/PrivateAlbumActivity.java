/*
 * Hosts a two-tab private album, with pictures first and videos second, in a ViewPager linked to a
 * TabLayout. The pager adapter reads fragmentList and titles back through the static getters.
 * initData also uses fragmentList's size, so both lists must already be built by initView. The
 * manage button flips a selection flag and broadcasts it, together with the current page index.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.R;
import flc.ast.databinding.ActivityPrivateAlbumBinding;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

import app.listeners.AlbumFragmentPagerAdapter;
import app.listeners.AlbumPageChangeListener;

/**
 * 私密相册
 */
public class PrivateAlbumActivity extends BaseNoModelActivity<ActivityPrivateAlbumBinding> implements View.OnClickListener {

    private List<Fragment> fragmentList;
    private String[] titles;
    /**
     * Intent action for the manage broadcast; its extras are "getCurrentPage", holding the page
     * index as text, and "selector", a boolean.
     */
    public static final String getCurrentPage = "example.broadcast.getCurrentPage";
    public static final String isEject = "example.broadcast.isEject";
    /**
     * Selection flag, set to true in initView and flipped on each manage click, so the first
     * broadcast carries false.
     */
    private boolean isSelector;
    /**
     * Public alias of the manage label, assigned in initView.
     */
    public TextView tvLocalManager;

    // Read by the pager adapter, which lives outside this class
    public static List<Fragment> getFragmentList(PrivateAlbumActivity activity) {
        return activity.fragmentList;
    }

    public static String[] getTitles(PrivateAlbumActivity activity) {
        return activity.titles;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_private_album;
    }

    @Override
    public void initData() {
        AlbumFragmentPagerAdapter adapter = new AlbumFragmentPagerAdapter(this, getSupportFragmentManager());
        // A limit equal to the fragment count, which is 2 here, keeps both pages alive, so
        // switching tabs does not destroy and recreate either fragment.
        mDataBinding.vpPrivateAlbum.setOffscreenPageLimit(fragmentList.size());
        mDataBinding.vpPrivateAlbum.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so they follow its page count and titles.
        mDataBinding.tabPrivateAlbum.setupWithViewPager(mDataBinding.vpPrivateAlbum);

        mDataBinding.vpPrivateAlbum.addOnPageChangeListener(new AlbumPageChangeListener(this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        fragmentList = new ArrayList<>();
        titles = getResources().getStringArray(R.array.private_album_titles);
        isSelector = true;
        tvLocalManager = mDataBinding.tvManage;
        mDataBinding.tvManage.setOnClickListener(this);
        mDataBinding.tvAlbumBack.setOnClickListener(this);

        PictureFragment pictureFragment = new PictureFragment();
        VideoFragment videoFragment = new VideoFragment();
        fragmentList.add(pictureFragment);
        fragmentList.add(videoFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAlbumBack:
                finish();
                break;
            case R.id.tvManage:
                isSelector = !isSelector;
                Intent intent = new Intent(getCurrentPage);
                // The index is sent as a String; for example, page 1 becomes "1", so receivers
                // must parse it rather than read an int extra.
                intent.putExtra("getCurrentPage", mDataBinding.vpPrivateAlbum.getCurrentItem() + "");
                intent.putExtra("selector", isSelector);
                mContext.sendBroadcast(intent);
                break;
        }
    }
}
