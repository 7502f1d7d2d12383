package com.valtaza.imgedit.fragment;

import android.view.View;
import android.widget.TextView;

import com.valtaza.imgedit.R;

/**
 * Routes color-picker clicks by mode: 0 confirms the text color, 1 opens the text color picker,
 * and any other value confirms the paint color.
 */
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
        ColorDialogClickListener c0 = (ColorDialogClickListener) listener;
        AddTextFragment f0 = (AddTextFragment) c0.listener;
        f0.changeTextColor(f0.mColorPicker.getColor());
        ((AddTextFragment) c0.listener).mColorPicker.dismiss();
        break;
      case 1:
        AddTextFragment f1 = (AddTextFragment) listener;
        f1.mColorPicker.show();
        TextView positiveBtn = (TextView) f1.mColorPicker.findViewById(R.id.btn_select);
        // The confirm button gets a mode-0 listener that wraps this instance, which is why case 0
        // unwraps twice.
        positiveBtn.setOnClickListener(new ColorDialogClickListener(0, this));
        break;
      default:
        PaintFragment f2 = (PaintFragment) listener;
        f2.setPaintColor(f2.mColorPicker.getColor());
        f2.mColorPicker.dismiss();
        break;
    }
  }
}
