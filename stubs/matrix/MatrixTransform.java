// Stand-in for the image editor library's 3x3 matrix helper (not served here).
package matrix;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix#getValues.
 */
public class MatrixTransform {
    public final float[] values;

    public MatrixTransform(float[] values) {
        this.values = values.clone();
    }

    /**
     * Inverse by the adjugate over the determinant.
     */
    public MatrixTransform inverse() {
        float[] m = values;
        float[] r = new float[]{
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        float det = m[0] * r[0] + m[1] * r[3] + m[2] * r[6];
        for (int i = 0; i < 9; i++) {
            r[i] /= det;
        }
        return new MatrixTransform(r);
    }

    public float[] toValues() {
        return values.clone();
    }
}
