/*
 * Connects a layout to the binding lifecycle and writes nothing into its views: a
 * ScrollClipVideoTrackView, a video view, two images, two text views and a container. dirtyFlags
 * tracks a pending pass. invalidateAll sets it to 0x2 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is non-zero. setVariable accepts only
 * the video tailor activity id.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.BR;
import flc.ast.activity.VideoTailorActivity;

public class ActivityVideoTailorBindingImpl extends ActivityVideoTailorBinding {

    /**
     * Seven keys with the indices 1 to 7. The key 2131365136 also appears in the table of
     * ActivitySeeVideoBindingImpl with index 3 there, because each class numbers its own entries.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362384, 1);
        viewIdToIndex.put(2131363571, 2);
        viewIdToIndex.put(2131361989, 3);
        viewIdToIndex.put(2131365136, 4);
        viewIdToIndex.put(2131362385, 5);
        viewIdToIndex.put(2131363572, 6);
        viewIdToIndex.put(2131361912, 7);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A pass here only zeroes the flag under the lock, so calling executeBindings twice in
            // a row has the same effect as calling it once.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.videoTailorActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            VideoTailorActivity activity = (VideoTailorActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change to an observed field can mark this binding for rebinding.
        return false;
    }

    /**
     * Here the track view comes before the container, unlike most sibling bindings. The order must
     * match the constructor of ActivityVideoTailorBinding.
     */
    public ActivityVideoTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ScrollClipVideoTrackView trackView, @NonNull RelativeLayout relativeLayout, @NonNull TextView firstTextView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull TextView secondTextView, @NonNull VideoView videoView) {
        super(bindingComponent, root, trackView, relativeLayout, firstTextView, firstImageView, secondImageView, secondTextView, videoView);
    }

}
