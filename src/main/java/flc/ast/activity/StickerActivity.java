/*
 * Shows a horizontal strip of seven built-in stickers. Tapping one marks it as the selected item
 * and places its bitmap on the sticker canvas. StickerLoadTask runs at start-up and
 * StickerSaveTask runs on save, both started through RxUtil with this activity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerBinding;

import java.util.ArrayList;
import java.util.List;

import app.model.IndexHolder;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.StickerLoadTask;
import app.listeners.StickerSaveTask;

public class StickerActivity extends BaseNoModelActivity<ActivityStickerBinding> implements View.OnClickListener {

    private StickerAdapter mStickerAdapter;
    //记录点击位置
    private int temPosition = 0;
    /**
     * Backing list for the adapter. getStickerData fills it before setNewInstance in initData
     * hands it over, so that order must be kept.
     */
    private List<IndexHolder> stickerBeans;
    public static String tmpPath;

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        stickerBeans = new ArrayList<>();
        RxUtil.create(new StickerLoadTask(this));

        mDataBinding.btnStickerBack.setOnClickListener(this);
        mDataBinding.btnStickerSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setNewInstance(stickerBeans);
        mStickerAdapter.setOnItemClickListener(this);
    }

    private void getStickerData() {
        stickerBeans.add(new IndexHolder(R.mipmap.item1));
        stickerBeans.add(new IndexHolder(R.mipmap.item2));
        stickerBeans.add(new IndexHolder(R.mipmap.item3));
        stickerBeans.add(new IndexHolder(R.mipmap.item4));
        stickerBeans.add(new IndexHolder(R.mipmap.item5));
        stickerBeans.add(new IndexHolder(R.mipmap.item6));
        stickerBeans.add(new IndexHolder(R.mipmap.item7));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single selection: the previous entry is cleared before the new one is set and
        // remembered. For example, tapping item 3 and then item 5 clears 3, enables 5 and stores
        // 5. Because temPosition starts at 0, the first tap clears item 0.
        mStickerAdapter.getItem(temPosition).enabled = false;
        mStickerAdapter.getItem(position).enabled = true;
        temPosition = position;
        // The whole list is refreshed because two rows changed.
        mStickerAdapter.notifyDataSetChanged();
        // Each tap adds a new sticker, so tapping the already selected item adds another copy.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position).value.intValue());
        mDataBinding.stickerView.addBitImage(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStickerBack:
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
            case R.id.btnStickerSave:
                RxUtil.create(new StickerSaveTask(this));
                break;
        }
    }
}
