// Stand-in for the maker's video-editor library (not served here): the speed screen's views.
package com.valtaza.ve.databinding;

import android.widget.TextView;

public class FragmentVeSpeedOperationBinding {
    public final TextView tvSpeed;

    public FragmentVeSpeedOperationBinding(TextView tvSpeed) {
        this.tvSpeed = tvSpeed;
    }
}
