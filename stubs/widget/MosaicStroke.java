// Stand-in for the mosaic view's stroke holder (package widget, not served): one finger stroke.
package widget;

import android.graphics.Path;

import flc.ast.view.MosaicView;

/**
 * One finger stroke on a MosaicView: its path, where it began, and whether it moved.
 */
public class MosaicStroke {
    public final MosaicView view;
    public final Path path = new Path();
    public float x;
    public float y;
    public boolean drawn;

    public MosaicStroke(MosaicView view) {
        this.view = view;
    }
}
