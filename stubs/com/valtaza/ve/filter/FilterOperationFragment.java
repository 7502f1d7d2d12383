// Stand-in for the maker's video-editor library (not served here): the filter tool.
package com.valtaza.ve.filter;

import androidx.fragment.app.Fragment;

import effect.FilterItem;

public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
}
