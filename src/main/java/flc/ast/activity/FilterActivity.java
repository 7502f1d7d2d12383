/*
 * Shows a horizontal strip of filter choices, lets the user pick one and saves the result.
 * initView creates the empty item list and starts FilterLoadTask. initData then fills the list and
 * binds it to FilterAdapter. Each item tap moves the checked mark, shows a progress dialog and
 * starts FilterClickTask with the tapped position. The processed image is kept in mFilterBitmap,
 * which other code reaches through the static getter and setter, and the save button hands it to
 * SavePictureActivity through that activity's static fields.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.FilterClickTask;
import app.listeners.FilterLoadTask;

import app.model.ItemState;

public class FilterActivity extends BaseNoModelActivity<ActivityFilterBinding> implements View.OnClickListener {
    public static String tmpPath;
    private FilterAdapter mFilterAdapter;
    private List<ItemState> filterBeans;

    /**
     * Index of the item currently marked checked. It starts at 0, so the first tap always clears
     * item 0 before marking the new one.
     */
    private int temPosition = 0;

    //滤镜处理后的图片
    private Bitmap mFilterBitmap;

    /**
     * Builds 13 filter items by pairing titles 0 to 12 of filter_title_list with a preview
     * drawable. The array must hold at least 13 titles, or an index runs out of bounds. The order
     * here is the position that an item tap later passes to FilterClickTask.
     */
    private void addFilterData() {
        String[] filterTitleList = getResources().getStringArray(R.array.filter_title_list);
        filterBeans.add(new ItemState(filterTitleList[0], R.drawable.aa50GPUImageContrastFilter));
        filterBeans.add(new ItemState(filterTitleList[1], R.drawable.aa58GPUImagePosterizeFilter));
        filterBeans.add(new ItemState(filterTitleList[2], R.drawable.aa59GPUImagePixelationFilter));
        filterBeans.add(new ItemState(filterTitleList[3], R.drawable.aa60GPUImageSepiaToneFilter));
        filterBeans.add(new ItemState(filterTitleList[4], R.drawable.aa61GPUImageVignetteFilter));
        filterBeans.add(new ItemState(filterTitleList[5], R.drawable.aa64GPUImageSphereRefractionFilter));
        filterBeans.add(new ItemState(filterTitleList[6], R.drawable.aa65GPUImageSwirlFilter));
        filterBeans.add(new ItemState(filterTitleList[7], R.drawable.aa66GPUImageRGBFilter));
        filterBeans.add(new ItemState(filterTitleList[8], R.drawable.aa67GPUImageHazeFilter));

        filterBeans.add(new ItemState(filterTitleList[9], R.drawable.aa51GPUImageGrayscaleFilter));
        filterBeans.add(new ItemState(filterTitleList[10], R.drawable.aa53GPUImageToneCurveFilter));
        filterBeans.add(new ItemState(filterTitleList[11], R.drawable.aa56GPUImageEmbossFilter));
        filterBeans.add(new ItemState(filterTitleList[12], R.drawable.aa57GPUImageSketchFilter));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The list must exist before initData fills it.
        filterBeans = new ArrayList<>();
        RxUtil.create(new FilterLoadTask(this));
        mDataBinding.ivFilterTitle.setOnClickListener(this);
        mDataBinding.ivFilterSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        addFilterData();
        mDataBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.rvFilterList.setAdapter(mFilterAdapter);
        // The adapter is given the same list instance that was filled above, so its positions
        // match the order set in addFilterData.
        mFilterAdapter.setNewInstance(filterBeans);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFilterTitle) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFilterSave:
                // The bitmap is passed through a static field rather than the Intent. Until
                // setFilterBitmap is called the field is null, and that null is what gets handed
                // over. tmpType 1 is the value this screen sets, while FrameActivity sets 7.
                SavePictureActivity.tmpBitmap = mFilterBitmap;
                SavePictureActivity.tmpType = 1;
                startActivity(new Intent(mContext, SavePictureActivity.class));
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old mark before setting the new one, so tapping the already checked item
        // clears it and marks it again, leaving it checked. Example: with item 0 checked, tapping
        // item 4 unchecks 0, checks 4 and sets temPosition to 4.
        mFilterAdapter.getItem(temPosition).checked = false;
        mFilterAdapter.getItem(position).checked = true;
        temPosition = position;
        // Redraws the whole list because two rows changed.
        mFilterAdapter.notifyDataSetChanged();
        showDialog("处理中...");
        RxUtil.create(new FilterClickTask(this, position));
    }

    /**
     * Static accessors for the private bitmap, taking the activity as an explicit argument.
     */
    public static Bitmap getFilterBitmap(FilterActivity filterActivity) {
        return filterActivity.mFilterBitmap;
    }

    public static void setFilterBitmap(FilterActivity filterActivity, Bitmap bitmap) {
        filterActivity.mFilterBitmap = bitmap;
    }

}
