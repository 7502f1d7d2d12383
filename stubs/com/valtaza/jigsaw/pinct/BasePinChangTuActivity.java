// Stand-in for the maker's jigsaw library (not served): the long-picture screen's base.
package com.valtaza.jigsaw.pinct;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

/**
 * Joins the pictures it was started with into one, in their order, each scaled to the first
 * one's width (top to bottom) or height (side by side), and shows the result.
 */
public abstract class BasePinChangTuActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    private static final String EXTRA_PATHS = "paths";
    private static final String EXTRA_VERTICAL = "vertical";

    /** The joined picture, null until it is ready. */
    public Bitmap mRetBmp;

    public static void start(Context context, Class<? extends BasePinChangTuActivity> activityClass, ArrayList<String> paths, boolean vertical) {
        Intent intent = new Intent(context, activityClass);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_VERTICAL, vertical);
        context.startActivity(intent);
    }

    /** The view that shows the joined picture. */
    @NonNull
    public abstract SubsamplingScaleImageView getScaleImageView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        boolean vertical = getIntent().getBooleanExtra(EXTRA_VERTICAL, true);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(join(paths, vertical));
            }

            @Override
            public void accept(Bitmap bitmap) {
                mRetBmp = bitmap;
                // Cached: the view must not recycle a picture that is handed on to be saved.
                getScaleImageView().setImage(ImageSource.cachedBitmap(bitmap));
            }
        });
    }

    private static Bitmap join(List<String> paths, boolean vertical) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String path : paths) {
            bitmaps.add(BitmapFactory.decodeFile(path));
        }
        Bitmap first = bitmaps.get(0);
        int side = vertical ? first.getWidth() : first.getHeight();
        int[] lengths = new int[bitmaps.size()];
        int total = 0;
        for (int i = 0; i < lengths.length; i++) {
            Bitmap b = bitmaps.get(i);
            lengths[i] = vertical ? Math.round(b.getHeight() * (float) side / b.getWidth()) : Math.round(b.getWidth() * (float) side / b.getHeight());
            total += lengths[i];
        }
        Bitmap ret = vertical ? Bitmap.createBitmap(side, total, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(total, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int at = 0;
        for (int i = 0; i < lengths.length; i++) {
            Rect dst = vertical ? new Rect(0, at, side, at + lengths[i]) : new Rect(at, 0, at + lengths[i], side);
            canvas.drawBitmap(bitmaps.get(i), null, dst, paint);
            at += lengths[i];
        }
        return ret;
    }
}
