/*
 * Displays the image at the static imageUrl using Glide, so the caller must set imageUrl before
 * launch. The text view gets an ActivityIndexedClickListener with index 4; SeeVideoActivity uses
 * the same listener type with index 5.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;

import click.ActivityIndexedClickListener;

import flc.ast.R;
import flc.ast.databinding.ActivitySeePictureBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * 查看图片
 */
public class SeePictureActivity extends BaseNoModelActivity<ActivitySeePictureBinding> {

    public static String imageUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_see_picture;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.layout);
        Glide.with(mContext).load(imageUrl).into(mDataBinding.ivSee);
        mDataBinding.textView.setOnClickListener(new ActivityIndexedClickListener(this, 4));
    }

}
