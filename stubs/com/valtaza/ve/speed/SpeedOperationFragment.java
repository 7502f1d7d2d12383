// Stand-in for the maker's video-editor library (not served here): the speed tool.
package com.valtaza.ve.speed;

import androidx.fragment.app.Fragment;

import com.valtaza.ve.databinding.FragmentVeSpeedOperationBinding;

public class SpeedOperationFragment extends Fragment {
    public FragmentVeSpeedOperationBinding mDataBinding;
    public float mCurSpeed = 1.0f;
}
