/*
 * Holds the sticker screen's six views as public final fields set once in the constructor. It
 * pairs a zoomable ImageViewTouch with a StickerView and a RecyclerView, so code that edits the
 * image reaches every view through this object rather than through lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Base binding for the sticker screen, holding the six views it exposes.
 */
public abstract class ActivityStickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final ImageView btnStickerBack;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final RecyclerView rvSticker;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TextView btnStickerSave;

    /**
     * Every parameter here has a distinct type except event1Container's neighbours, so the
     * compiler catches most misordering; btnStickerBack is an ImageView while btnStickerSave is a
     * TextView, despite their similar names.
     */
    public ActivityStickerBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container, ImageView btnStickerBack,
        ImageViewTouch ivImage, RecyclerView rvSticker, StickerView stickerView, TextView btnStickerSave) {
        // With 0 local fields, no observable is tracked and the layout holds no bound expressions
        // to refresh.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.btnStickerBack = btnStickerBack;
        this.ivImage = ivImage;
        this.rvSticker = rvSticker;
        this.stickerView = stickerView;
        this.btnStickerSave = btnStickerSave;
    }
}
