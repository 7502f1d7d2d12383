/*
 * Home screen that turns taps into screen launches. initView makes this activity the click
 * listener for every child of the tool grid and for the two video texts, so those taps all reach
 * onClickCallback. There the two video texts are matched by identity, and any other view counts as
 * a grid tool. A tool tap writes the static SelectPictureActivity.tmpType and then starts that
 * screen, so the value must be set before the start.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import flc.ast.R;
import flc.ast.databinding.ActivityHomeBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.vlist.gsy.VListActivity;

/**
 * Launcher: the picture tools, video trim, the video list, and the private area below them.
 */
public class HomeActivity extends BaseNoModelActivity<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Listeners are attached only to the children present at setup, so a child added to
        // glTools later would get no click handling.
        for (int i = 0; i < mDataBinding.glTools.getChildCount(); i++) {
            mDataBinding.glTools.getChildAt(i).setOnClickListener(this);
        }
        mDataBinding.tvVideoTrim.setOnClickListener(this);
        mDataBinding.tvVideoList.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Views are compared by reference, so only these exact bound instances match.
        if (v == mDataBinding.tvVideoTrim) {
            startActivity(new Intent(mContext, VideoSelectActivity.class));
        } else if (v == mDataBinding.tvVideoList) {
            startActivity(new Intent(mContext, VListActivity.class));
        } else {
            // The tools stand in the order of SelectPictureActivity.tmpType, from 1.
            SelectPictureActivity.tmpType = mDataBinding.glTools.indexOfChild(v) + 1;
            // The static value is read by the new screen, so it is assigned first; the third grid
            // child (index 2) gives tmpType 3.
            startActivity(new Intent(mContext, SelectPictureActivity.class));
        }
    }
}
