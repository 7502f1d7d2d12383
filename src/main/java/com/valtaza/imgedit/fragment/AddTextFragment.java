/*
 * Text tool built on the activity's shared TextStickerView overlay. Opening it clears and resets
 * that overlay and shows it. It then mirrors each edit of the panel's input into the overlay
 * through onTextChanged. The colour button goes through ColorDialogClickListener, and the colour
 * it picks arrives in changeTextColor. Confirming runs AddTextCallback in the background through
 * process.
 */
package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.ColorPickerDialog;
import com.valtaza.imgedit.view.TextStickerView;

/**
 * Text tool: what is typed in the panel shows over the picture in the picked colour.
 */
public class AddTextFragment extends BaseEditFragment implements TextWatcher {
  public TextStickerView mTextStickerView;
  public ColorPickerDialog mColorPicker;

  public AddTextFragment() {
    super(R.layout.imgedit_fragment_text);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // The overlay belongs to the activity layout, not the panel, so it outlives this fragment;
    // closing the tool hides it.
    mTextStickerView = mImgEditActivity.findViewById(R.id.imgedit_text_view);
    // Text left by a cancelled visit is dropped.
    mTextStickerView.setText(null);
    mTextStickerView.resetView();
    mTextStickerView.setVisibility(View.VISIBLE);
    EditText input = view.findViewById(R.id.imgedit_text_input);
    input.addTextChangedListener(this);
    // Gives the overlay the input field it draws from.
    mTextStickerView.editText = input;
    mColorPicker = new ColorPickerDialog(getContext());
    view.findViewById(R.id.imgedit_text_color)
        .setOnClickListener(new ColorDialogClickListener(1, this));
  }

  public void changeTextColor(int color) {
    mTextStickerView.setTextColor(color);
  }

  @Override
  public void onClick(View v) {
    // Reached only from the editor's confirm button, since only that button is sent here.
    process(new AddTextCallback(this));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The whole text replaces the overlay's text on each change, not just the edited range.
    mTextStickerView.setText(s.toString());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
