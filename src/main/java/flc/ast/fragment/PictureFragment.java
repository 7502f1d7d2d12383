/*
 * Lists the private album's picture files in a three-column grid and handles selecting and
 * deleting them. initData loads the files, drops .mp4 entries, switches between the empty view and
 * the list, and hands the list to a PictureAdapter whose static itemType is set from flag. onClick
 * either deletes the selected files from disk and from the list, or toggles the selected state of
 * every item. Two PictureReceiver instances are registered in initView, listen for
 * PrivateAlbumActivity's broadcast actions, and are unregistered in onDestroy. The static
 * accessors expose the list, adapter and flag to code that holds a fragment reference.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import dispatch.PictureClickListener;

import flc.ast.R;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.FragmentPictureBinding;

import java.util.List;

import app.media.BitmapSplitter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.FileUtil;

import app.model.VideoBean;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> implements View.OnClickListener {

    /**
     * True means the next select-all tap selects every item; it flips after each tap and resets to
     * true when the list becomes empty.
     */
    private boolean isSelectAll = true;
    private List<VideoBean> pictures;
    private PictureAdapter pictureAdapter;
    private boolean isDelete = false;
    /**
     * Copied into PictureAdapter.itemType in initData; the item binding hides check marks when
     * that value is 1.
     */
    private int flag = 1;

    /**
     * Static accessors give the private list, adapter and flag to code that holds a fragment
     * reference.
     */
    public static int getFlag(PictureFragment fragment) {
        return fragment.flag;
    }

    public static List<VideoBean> getPictures(PictureFragment fragment) {
        return fragment.pictures;
    }

    public static PictureAdapter getPictureAdapter(PictureFragment fragment) {
        return fragment.pictureAdapter;
    }

    public static void setFlag(PictureFragment fragment, int flag) {
        fragment.flag = flag;
    }

    @Override
    public void initData() {
        // The empty check comes first, so an empty folder skips the filter and shows the empty
        // view straight away.
        pictures = BitmapSplitter.listPrivateAlbumFiles();
        if (pictures.size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        } else {
            // only pictures are listed here, videos are dropped
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).name.endsWith(".mp4")) {
                    pictures.remove(i);
                    // Steps back after a removal because the next item has shifted into index i:
                    // for [a.jpg, b.mp4, c.mp4], removing b at index 1 moves c to 1, and i-- makes
                    // the loop check it.
                    i--;
                }
            }
            // The filter may remove every entry, so emptiness is checked again before choosing
            // which view to show.
            if (pictures.size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.recyclerView.setVisibility(View.GONE);
            } else {
                mDataBinding.emptyView.setVisibility(View.GONE);
                mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            }


        }
        // The grid and adapter are set up in both branches, whether or not any pictures remain.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.recyclerView.setAdapter(pictureAdapter);
        // Set before the items are given to the adapter, because each item binding reads this
        // static when it binds.
        PictureAdapter.itemType = flag;
        pictureAdapter.setNewInstance(pictures);
        pictureAdapter.setOnItemClickListener(new PictureClickListener(this,4));


    }

    @Override
    public void initView() {
        mDataBinding.selectAllView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        // Both receivers are created as field initialisers when the fragment is constructed, so
        // they already exist when they are registered here.
        IntentFilter intentFilter = new IntentFilter(PrivateAlbumActivity.getCurrentPage);
        BroadcastReceiverUtil.registerReceiver(mContext, broadcastReceiver, intentFilter);
        IntentFilter ejectFilter = new IntentFilter(PrivateAlbumActivity.isEject);
        BroadcastReceiverUtil.registerReceiver(mContext, ejectReceiver, ejectFilter);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvDelete) {
            // Pre-scan: deletion only goes ahead when at least one item is selected; otherwise the
            // delete tip toast is shown.
            for (VideoBean videoBean : pictures) {
                if (videoBean.selected) {
                    isDelete = true;
                    break;
                }
            }
            if (isDelete) {

                // Entries with an empty name are skipped even when selected. Each removal deletes
                // the file at videoUrl, drops the entry and notifies the adapter, then steps i
                // back so the shifted next entry is still checked.
                for (int i = 0; i < pictures.size(); i++) {
                    if (!TextUtils.isEmpty(pictures.get(i).name)) {
                        if (pictures.get(i).selected) {


                            FileUtil.removeFile(pictures.get(i).videoUrl);
                            pictures.remove(i);
                            pictureAdapter.notifyDataSetChanged();
                            i--;
                        }


                    }


                }

                // Reset here so the next delete tap starts with a fresh pre-scan.
                isDelete = false;
                ToastUtils.showShort(R.string.delete_success);
                // When nothing is left the screen returns to its starting state: select-all off,
                // empty view shown, the activity's label reset, bottom layout hidden and flag back
                // to 1.
                if (pictures.size() == 0) {
                    isSelectAll = true;
                    mDataBinding.selectAllView.setImageResource(R.drawable.ic_select_all_off);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                    ((PrivateAlbumActivity) getActivity()).tvLocalManager.setText("选择");
                    mDataBinding.bottomLayout.setVisibility(View.GONE);
                    flag = 1;

                }
            } else {
                ToastUtils.showShort(R.string.delete_select_tip);
            }
        } else if (id == R.id.ivSelectAll) {
            // Sets or clears selected on every entry, then swaps the icon to match the new state.
            if (isSelectAll) {
                for (VideoBean videoBean : pictures) {
                    videoBean.selected = true;
                }
                isSelectAll = false;
                mDataBinding.selectAllView.setImageResource(R.drawable.ic_select_all_on);
            } else {
                for (VideoBean videoBean : pictures) {
                    videoBean.selected = false;
                }
                isSelectAll = true;
                mDataBinding.selectAllView.setImageResource(R.drawable.ic_select_all_off);
            }

            // One full refresh after the loop, so every cell rebinds and reads its new selected
            // value.
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both receivers use the same class; the second argument, 0 or 1, is the only difference
     * between them.
     */
    BroadcastReceiver broadcastReceiver = new PictureReceiver(this, 0);
    BroadcastReceiver ejectReceiver = new PictureReceiver(this, 1);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the two registrations made in initView.
        BroadcastReceiverUtil.unregisterReceiver(mContext, broadcastReceiver);
        BroadcastReceiverUtil.unregisterReceiver(mContext, ejectReceiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public int getPageType() {
        // Returns the fixed page type 6.
        return 6;
    }


}
