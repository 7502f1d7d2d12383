/*
 * Abstract binding base for the see-video layout that stores a RelativeLayout, a TextView and a
 * VideoView as public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
    public final RelativeLayout layout;

    public final TextView textView;

    public final VideoView videoView;

    public ActivitySeeVideoBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout layout, TextView textView, VideoView videoView) {
        // Takes the binding component first, and the 0 declares that there are no observable local
        // fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.layout = layout;
        this.textView = textView;
        this.videoView = videoView;
    }
}
