package com.valtaza.imgedit.fragment;

import android.view.View;

/**
 * Colour tune tool, paired with its tune value by ColorTuneArgs. The tool bar does not open it
 * and it has no panel; confirming just closes it.
 */
public class ColorTuneFragment extends BaseEditFragment {

  public ColorTuneFragment() {
    // Layout id 0 means no panel view is inflated.
    super(0);
  }

  @Override
  public void onClick(View v) {
    backToMain();
  }
}
