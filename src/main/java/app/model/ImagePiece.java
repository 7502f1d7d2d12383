/*
 * Pairs a bitmap with its integer index and prints both for debugging.
 */
package app.model;

import android.graphics.Bitmap;

public final class ImagePiece {
    public int index;
    public Bitmap bitmap;

    @Override
    public final String toString() {
        return "ImagePiece{" + "index=" + index + ", bitmap=" + bitmap + '}';
    }
}
