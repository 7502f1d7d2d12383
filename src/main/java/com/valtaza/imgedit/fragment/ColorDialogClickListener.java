/*
 * Routes color-picker clicks by mode. Mode 1 opens the text color picker and wires its confirm
 * button, mode 0 applies the chosen text color, and any other mode applies the chosen paint color.
 * The listener field holds the fragment in mode 1 and the default mode, but in mode 0 it holds the
 * mode-1 listener.
 */
package com.valtaza.imgedit.fragment;

import android.view.View;
import android.widget.TextView;

import com.valtaza.imgedit.R;

public final class ColorDialogClickListener implements View.OnClickListener {
  public final int mode;
  public final View.OnClickListener listener;

  public ColorDialogClickListener(int mode, View.OnClickListener listener) {
    this.mode = mode;
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        // Confirm button of the text color picker; the wrapped listener holds the fragment
        ColorDialogClickListener opener = (ColorDialogClickListener) listener;
        AddTextFragment textFragment = (AddTextFragment) opener.listener;
        textFragment.changeTextColor(textFragment.mColorPicker.getColor());
        textFragment.mColorPicker.dismiss();
        break;
      case 1:
        AddTextFragment fragment = (AddTextFragment) listener;
        fragment.mColorPicker.show();
        TextView positiveBtn = fragment.mColorPicker.findViewById(R.id.btn_select);
        // Passing this rather than the fragment is why case 0 unwraps two levels to reach the
        // fragment.
        positiveBtn.setOnClickListener(new ColorDialogClickListener(0, this));
        break;
      default:
        PaintFragment paintFragment = (PaintFragment) listener;
        paintFragment.setPaintColor(paintFragment.mColorPicker.getColor());
        paintFragment.mColorPicker.dismiss();
        break;
    }
  }
}
