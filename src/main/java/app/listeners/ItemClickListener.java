package app.listeners;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import callback.CallbackListener;

import flc.ast.activity.FrameActivity;
import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.SaveVideoActivity;
import flc.ast.activity.VideoTailorActivity;

import app.model.IndexHolder;
import app.model.NamedFlag;

/**
 * One listener class for several screens; type picks the branch and target is that screen.
 * 18: frame colour list, 19: graffiti colour list, 20: graffiti bitmap brush list (arg is the
 * adapter); 21: the video engine's trim listener (arg is the path the clip is kept at).
 */
public final class ItemClickListener implements OnItemClickListener, CallbackListener {
    /**
     * Cast by type: FrameActivity for 18, GraffitiActivity for 19 and 20, VideoTailorActivity for
     * the trim callbacks.
     */
    public final Object target;
    /**
     * Only the trim callbacks read arg, as the String path the clip is moved to.
     */
    public final Object arg;
    public final int type;

    public ItemClickListener(Object target, Object arg, int type) {
        this.target = target;
        this.arg = arg;
        this.type = type;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (type) {
            case 18: {
                // The old colour is unmarked, the picked one marked, and the border takes it.
                FrameActivity activity = (FrameActivity) target;
                ((NamedFlag) adapter.getItem(FrameActivity.getTemColorPosition(activity))).visible = false;
                // item.text must be a colour Color.parseColor accepts, such as "#FFE12D2D", or it
                // throws IllegalArgumentException.
                NamedFlag item = (NamedFlag) adapter.getItem(position);
                item.visible = true;
                // Stored only after the old item is unmarked; storing first would unmark the item
                // just picked.
                FrameActivity.setTemColorPosition(activity, position);
                adapter.notifyDataSetChanged();
                activity.mDataBinding.flFrameContainer.setBackgroundColor(Color.parseColor(item.text));
                return;
            }
            case 19: {
                GraffitiActivity activity = (GraffitiActivity) target;
                ((NamedFlag) adapter.getItem(GraffitiActivity.getTemColorPosition(activity))).visible = false;
                NamedFlag item = (NamedFlag) adapter.getItem(position);
                item.visible = true;
                GraffitiActivity.setTemColorPosition(activity, position);
                adapter.notifyDataSetChanged();
                // Painting in the colour turns the eraser off, so the next eraser tap turns it on.
                activity.mDataBinding.graffitiView.setColor(Color.parseColor(item.text));
                activity.mDataBinding.tvGraffitiEraser.setSelected(false);
                GraffitiActivity.enableEraser(activity);
                return;
            }
            case 20: {
                GraffitiActivity activity = (GraffitiActivity) target;
                ((IndexHolder) adapter.getItem(GraffitiActivity.getTemBitmapPosition(activity))).enabled = false;
                IndexHolder item = (IndexHolder) adapter.getItem(position);
                item.enabled = true;
                GraffitiActivity.setTemBitmapPosition(activity, position);
                adapter.notifyDataSetChanged();
                // Item clicks run on the main thread, so the brush is decoded there on each pick.
                activity.mDataBinding.graffitiView.setMosaicBitmap(BitmapFactory.decodeResource(activity.getResources(), item.value));
                activity.mDataBinding.tvGraffitiEraser.setSelected(false);
                GraffitiActivity.enableEraser(activity);
                return;
            }
            // Type 21 and any other type ignore item clicks.
            default:
                return;
        }
    }

    /**
     * The number is shown followed by a percent sign, for example 42 ends the message with "42%".
     */
    @Override
    public void onProgress(int progress) {
        ((VideoTailorActivity) target).showDialog("视频裁剪中" + progress + "%");
    }

    /**
     * The engine's output is moved to the private album path, then the save screen opens on it.
     */
    @Override
    public void onSuccess(String path) {
        VideoTailorActivity activity = (VideoTailorActivity) target;
        activity.dismissDialog();
        FileUtils.move(path, (String) arg);
        // Handed over through a static field set before the save screen starts.
        SaveVideoActivity.tmpVideoPath = (String) arg;
        activity.startActivity(new Intent(activity, SaveVideoActivity.class));
    }

    /**
     * Only the dialog is closed and a toast shown; nothing is moved.
     */
    @Override
    public void onFailure() {
        ((VideoTailorActivity) target).dismissDialog();
        ToastUtils.showShort("视频裁剪失败");
    }
}
