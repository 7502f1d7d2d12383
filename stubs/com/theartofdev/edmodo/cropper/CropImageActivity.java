// Stand-in for the Android-Image-Cropper library's crop screen (com.theartofdev.edmodo.cropper, not
// served): the activity that BitmapSplitter.startImagePicker starts the picture chooser from.
package com.theartofdev.edmodo.cropper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Empty here; the library's activity shows the cropper and returns its result.
 */
public class CropImageActivity extends AppCompatActivity {
}
