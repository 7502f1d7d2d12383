/*
 * Picture screen built on BasePinChangTuActivity. It supplies the layout and the
 * SubsamplingScaleImageView the base class works with, and forwards the base class's result bitmap
 * to SavePictureActivity on save. The back button closes the screen; other ids go to the base
 * class's onClick.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;

import flc.ast.R;
import flc.ast.databinding.ActivitySplitBinding;

import stark.common.basic.event.EventStatProxy;

public class SplitActivity extends BasePinChangTuActivity<ActivitySplitBinding> implements View.OnClickListener {

            /**
             * Returns the view from the binding, so it is only valid once the layout from onCreate
             * has been bound.
             */
            @NonNull
            @Override
            public SubsamplingScaleImageView getScaleImageView() {
                return mDataBinding.scaleImageView;
            }

            @Override
            public int onCreate() {
                return R.layout.activity_split;
            }

            @Override
            public void initView() {
                EventStatProxy.getInstance().statEvent1(this, mDataBinding.relativeLayout);

                mDataBinding.imageView.setOnClickListener(this);
                mDataBinding.textView.setOnClickListener(this);
            }

            @Override
            public void initData() {

            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnSplitBack:
                        finish();
                        break;
                    default:
                        super.onClick(v);
                        break;
                }
            }

            @Override
            public void onClickCallback(View v) {
                switch (v.getId()) {
                    case R.id.btnSplitSave:
                        // The bitmap and type code 5 travel through static fields of
                        // SavePictureActivity rather than the Intent, so both must be set before
                        // startActivity.
                        SavePictureActivity.tmpBitmap = mRetBmp;
                        SavePictureActivity.tmpType = 5;
                        startActivity(new Intent(mContext, SavePictureActivity.class));
                        break;
                }
            }
        }
