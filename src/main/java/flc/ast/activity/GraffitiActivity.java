/*
 * Runs a drawing screen where the user paints on graffitiView with a color or a chosen image, then
 * saves. initView creates the two item lists and starts GraffitiLoadTask. initData sets a black
 * brush of width 15, then fills and binds a color grid and an image grid whose taps go to
 * ItemClickListener with codes 19 and 20. Two tabs swap which grid is shown, and an eraser button
 * toggles erase mode separately from the tabs. The save button starts GraffitiSaveTask, and the
 * selected positions in both grids are kept here and exposed through static accessors.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listeners.ItemClickListener;

import flc.ast.R;
import flc.ast.adapter.GraffitiBitmapAdapter;
import flc.ast.adapter.GraffitiColorAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;

import java.util.ArrayList;
import java.util.List;

import app.media.GraffitiColorUtil;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.GraffitiLoadTask;
import app.listeners.GraffitiSaveTask;

import app.model.IndexHolder;
import app.model.NamedFlag;

public class GraffitiActivity extends BaseNoModelActivity<ActivityGraffitiBinding> implements View.OnClickListener {
    public static String tmpPath;

    /**
     * True while erase mode is off, so the next eraser tap turns it on. False while erase mode is
     * on.
     */
    private boolean isEraser;//是否可以橡皮擦

    /**
     * Selected color position. The starting value 0 matches black, which is the first entry and
     * the only one added with true.
     */
    private int temColorPosition = 0;
    private List<NamedFlag> graffitiColorBeanList;

    /**
     * Selected image position, starting at 0 and read and written through the static accessors.
     */
    private int temBitmapPosition = 0;
    private List<IndexHolder> graffitiBitmapBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        graffitiColorBeanList = new ArrayList<>();
        graffitiBitmapBeans = new ArrayList<>();
        // Starts with erase mode off, so the first eraser tap enables it.
        isEraser = true;
        RxUtil.create(new GraffitiLoadTask(this));
        mDataBinding.ivGraffitiTitle.setOnClickListener(this);
        mDataBinding.ivGraffitiSave.setOnClickListener(this);
        mDataBinding.tvGraffitiDigital.setOnClickListener(this);
        mDataBinding.tvGraffitiBitmap.setOnClickListener(this);
        mDataBinding.tvGraffitiEraser.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The black set here matches the first color entry, which is added with true in
        // getGraffitiColorData.
        mDataBinding.graffitiView.setWidth(15.0F);
        mDataBinding.tvGraffitiDigital.setSelected(true);
        mDataBinding.graffitiView.setColor(Color.parseColor("#000000"));

        getGraffitiColorData();
        mDataBinding.rvGraffitiColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        GraffitiColorAdapter graffitiColorAdapter = new GraffitiColorAdapter();
        mDataBinding.rvGraffitiColor.setAdapter(graffitiColorAdapter);
        graffitiColorAdapter.setNewInstance(graffitiColorBeanList);
        // 19 for the color grid and 20 for the image grid are passed as given. Each listener also
        // holds this activity and its own adapter.
        graffitiColorAdapter.setOnItemClickListener(new ItemClickListener(this, graffitiColorAdapter, 19));

        getGraffitiBitmapData();
        // The grid has four columns, so the eight images fill two rows.
        mDataBinding.rvGraffitiBitmap.setLayoutManager(new GridLayoutManager(mContext, 4));
        GraffitiBitmapAdapter graffitiBitmapAdapter = new GraffitiBitmapAdapter();
        mDataBinding.rvGraffitiBitmap.setAdapter(graffitiBitmapAdapter);
        graffitiBitmapAdapter.setNewInstance(graffitiBitmapBeans);
        graffitiBitmapAdapter.setOnItemClickListener(new ItemClickListener(this, graffitiBitmapAdapter, 20));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGraffitiEraser) {
            // Each tap flips three things together: the flag, the button's selected state and the
            // view's eraser mode. Two taps return all three to where they started.
            if (isEraser) {
                isEraser = false;
                mDataBinding.tvGraffitiEraser.setSelected(true);
                mDataBinding.graffitiView.setEraser(true);
            } else {
                isEraser = true;
                mDataBinding.tvGraffitiEraser.setSelected(false);
                mDataBinding.graffitiView.setEraser(false);
            }
        } else if (id == R.id.ivGraffitiTitle) {
            finish();
        } else if (id == R.id.tvGraffitiDigital) {
            // Clears both tabs and hides both grids first, so only the tapped tab's grid shows.
            // The eraser state is left unchanged.
            initControl();
            mDataBinding.tvGraffitiDigital.setSelected(true);
            mDataBinding.rvGraffitiColor.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvGraffitiBitmap) {
            initControl();
            mDataBinding.tvGraffitiBitmap.setSelected(true);
            mDataBinding.rvGraffitiBitmap.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivGraffitiSave:
                // GraffitiSaveTask receives this activity. Unlike the frame and filter screens,
                // this method sets no bitmap or type on SavePictureActivity itself.
                RxUtil.create(new GraffitiSaveTask(this));
                break;
        }
    }

    private void initControl() {
        mDataBinding.tvGraffitiDigital.setSelected(false);
        mDataBinding.tvGraffitiBitmap.setSelected(false);
        mDataBinding.rvGraffitiColor.setVisibility(View.GONE);
        mDataBinding.rvGraffitiBitmap.setVisibility(View.GONE);
    }

    /**
     * The same twelve colors as the frame screen, but with black first and marked true, matching
     * the starting brush color.
     */
    private void getGraffitiColorData() {
        GraffitiColorUtil.addColor("#FF000000", graffitiColorBeanList, true);
        GraffitiColorUtil.addColor("#FFFFFFFF", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFFFA8A8", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFE12D2D", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFFFB652", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFFFF62C", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF79BA56", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF35B9B0", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF3F68BC", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF9F45F1", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFE85C90", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFC0C0C0", graffitiColorBeanList, false);
    }

    /**
     * Eight drawables, in the order that gives each one its position in the image grid.
     */
    private void getGraffitiBitmapData() {
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_1));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_2));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_3));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_4));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_5));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_6));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_7));
        graffitiBitmapBeans.add(new IndexHolder(R.drawable.icon_graffiti_bitmap_8));
    }

    /**
     * Only sets the flag back to true, so the next eraser tap takes the enabling branch. Neither
     * graffitiView nor the button is changed here.
     */
    public static void enableEraser(GraffitiActivity graffitiActivity) {
        graffitiActivity.isEraser = true;
    }

    /**
     * Static accessors for the two selected positions, taking the activity as an explicit
     * argument.
     */
    public static int getTemColorPosition(GraffitiActivity graffitiActivity) {
        return graffitiActivity.temColorPosition;
    }

    public static void setTemColorPosition(GraffitiActivity graffitiActivity, int temColorPosition) {
        graffitiActivity.temColorPosition = temColorPosition;
    }

    public static int getTemBitmapPosition(GraffitiActivity graffitiActivity) {
        return graffitiActivity.temBitmapPosition;
    }

    public static void setTemBitmapPosition(GraffitiActivity graffitiActivity, int temPosition) {
        graffitiActivity.temBitmapPosition = temPosition;
    }
}
