// Stand-in for the maker's video-editor library (not served here): the cut tool.
package com.valtaza.ve.cut;

import androidx.fragment.app.Fragment;

import com.valtaza.ve.databinding.FragmentVeCutOperationBinding;

public class CutOperationFragment extends Fragment {
    public FragmentVeCutOperationBinding mDataBinding;
    public long mCutStartTime;
    public long mCutEndTime;
}
