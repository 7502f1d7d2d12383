// Stand-in for the maker's video-editor library (not served here): the format tool.
package com.valtaza.ve.audio;

import androidx.fragment.app.Fragment;

import stark.common.basic.media.audio.AudioFormat;

public class ExtractAudioOperationFragment extends Fragment {
    public AudioFormatAdapter mFormatAdapter;
    public AudioFormat mSelAudioFormat;
    public AudioFormat mShownFormat;

    public void updateSelFormatView(AudioFormat format) {
        mShownFormat = format;
    }
}
