// Stand-in for the maker's video-editor library (not served here): the cut screen's views.
package com.valtaza.ve.databinding;

import android.widget.TextView;

public class FragmentVeCutOperationBinding {
    public final TextView tvCutStart;
    public final TextView tvCutEnd;

    public FragmentVeCutOperationBinding(TextView tvCutStart, TextView tvCutEnd) {
        this.tvCutStart = tvCutStart;
        this.tvCutEnd = tvCutEnd;
    }
}
