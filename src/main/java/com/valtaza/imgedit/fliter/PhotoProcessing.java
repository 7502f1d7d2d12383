package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * Picture filters and the beauty pass, worked out on the pixels of a mutable ARGB_8888 bitmap and
 * written back into it. The filter index is the order of the filter list: contrast, posterize,
 * pixelation, sepia tone, vignette, sphere refraction, swirl, RGB, haze, grayscale, tone curve,
 * emboss, sketch.
 */
public class PhotoProcessing {

    public static void applyFilter(Bitmap bitmap, int index) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The pixels are read as w * h ints, one row after another.
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // Results go to a separate array because pixelation, refraction, swirl, emboss and sketch
        // read neighbours from src, which must stay unchanged.
        int[] out = new int[w * h];
        // Pixelation block is a fortieth of the longer side and at least 2; e.g. 1200 by 800 gives
        // 30-pixel blocks.
        int block = Math.max(2, Math.max(w, h) / 40);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int c = src[i];
                // Unsigned shift, so alpha comes out as 0..255 rather than a negative value.
                int a = c >>> 24;
                float r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // texture coordinates 0..1, and the distance from the centre with the aspect kept
                float u = (x + 0.5f) / w, v = (y + 0.5f) / h;
                // dy is scaled by h / w so that dist measures a true circle on a non-square
                // picture; e.g. at 100 by 200 the bottom edge is at dy 1.0.
                float dx = u - 0.5f, dy = (v - 0.5f) * h / w;
                float dist = (float) Math.sqrt(dx * dx + dy * dy);
                switch (index) {
                    case 0: // contrast
                        // Stretches each channel 1.5 times about mid-grey; e.g. 200 becomes 236,
                        // and 40 becomes -4, which argb clamps to 0.
                        r = (r - 128) * 1.5f + 128; g = (g - 128) * 1.5f + 128; b = (b - 128) * 1.5f + 128;
                        break;
                    case 1: // posterize, 4 levels a channel
                        // Each channel lands on 0, 85, 170 or 255; e.g. 100 gives 1.18, which
                        // rounds to 1 and makes 85.
                        r = Math.round(r / 255f * 3) * 85; g = Math.round(g / 255f * 3) * 85; b = Math.round(b / 255f * 3) * 85;
                        break;
                    case 2: { // pixelation: every block takes the colour at its centre
                        // Clamped because the last block can be cut short by the edge; e.g. w 100,
                        // block 30, x 95 gives 105, clamped to 99.
                        int cx = Math.min(w - 1, x / block * block + block / 2);
                        int cy = Math.min(h - 1, y / block * block + block / 2);
                        // The centre pixel's alpha is copied as well.
                        out[i] = src[cy * w + cx];
                        continue;
                    }
                    case 3: { // sepia tone
                        float nr = r * 0.393f + g * 0.769f + b * 0.189f;
                        float ng = r * 0.349f + g * 0.686f + b * 0.168f;
                        // nr and ng hold the new red and green, so all three sums read the
                        // original channels.
                        b = r * 0.272f + g * 0.534f + b * 0.131f;
                        r = nr; g = ng;
                        break;
                    }
                    case 4: { // vignette: darkens from 0.3 to 0.75 of the way out from the centre
                        // Unlike dist, this distance ignores the aspect, so the dark border
                        // follows the picture's shape.
                        float d = (float) Math.sqrt((u - 0.5f) * (u - 0.5f) + (v - 0.5f) * (v - 0.5f));
                        float t = Math.max(0, Math.min(1, (d - 0.3f) / 0.45f));
                        // Smoothstep: k is 1 at d 0.3 and 0 at d 0.75; e.g. d 0.525 gives t 0.5
                        // and k 0.5.
                        float k = 1 - t * t * (3 - 2 * t);
                        r *= k; g *= k; b *= k;
                        break;
                    }
                    case 5: { // sphere refraction: a glass ball of radius 0.25 in the middle, black around it
                        if (dist >= 0.25f) {
                            // Outside the ball only the alpha is kept, which leaves the colour
                            // black.
                            out[i] = a << 24;
                            continue;
                        }
                        float nd = dist / 0.25f;
                        // Height of a unit hemisphere at this point, used as the z of the surface
                        // normal.
                        float depth = (float) Math.sqrt(1 - nd * nd);
                        float len = (float) Math.sqrt(dx * dx + dy * dy + depth * depth);
                        float nx = dx / len, ny = dy / len, nz = depth / len;
                        // refract the ray (0, 0, -1) through the surface with index 0.71
                        float eta = 0.71f, dot = -nz;
                        // Snell's law for the incoming ray; the max below keeps the square root
                        // real.
                        float kk = 1 - eta * eta * (1 - dot * dot);
                        float s = eta * dot + (float) Math.sqrt(Math.max(0, kk));
                        float rx = -s * nx, ry = -s * ny;
                        // Maps the refracted x and y from about -1..1 to 0..1; sample clamps
                        // anything that falls off the picture.
                        out[i] = sample(src, w, h, (rx + 1) * 0.5f, (ry + 1) * 0.5f);
                        continue;
                    }
                    case 6: { // swirl: turns the inner half by up to 8 radians towards the centre
                        if (dist < 0.5f) {
                            // p is 1 at the centre and 0 at dist 0.5, so the turn fades
                            // quadratically; e.g. dist 0.25 gives 2 radians.
                            float p = (0.5f - dist) / 0.5f;
                            double theta = p * p * 8;
                            float sin = (float) Math.sin(theta), cos = (float) Math.cos(theta);
                            float sx = dx * cos - dy * sin, sy = dx * sin + dy * cos;
                            // sy is scaled by w / h to undo the aspect scaling of dy before
                            // sampling.
                            out[i] = sample(src, w, h, sx + 0.5f, sy * w / h + 0.5f);
                        } else {
                            out[i] = c;
                        }
                        continue;
                    }
                    case 7: // RGB: more red, less blue
                        r *= 1.2f; b *= 0.8f;
                        break;
                    case 8: // haze: lifts a 0.2 veil of white off the picture
                        // Undoes a 20% white mix, since 51 is 0.2 times 255; 51 maps to 0, 255
                        // stays 255, and values below 51 clamp to 0.
                        r = (r - 51) / 0.8f; g = (g - 51) / 0.8f; b = (b - 51) / 0.8f;
                        break;
                    case 9: // grayscale
                        // Brightness with the BT.601 weights that lum uses.
                        r = g = b = lum(c);
                        break;
                    case 10: // tone curve: an S curve, darker shadows and brighter lights
                        r = curve(r); g = curve(g); b = curve(b);
                        break;
                    case 11: { // emboss
                        // The weights sum to 1, so flat areas keep their colour and only edges
                        // change.
                        float[] k = {-2, -1, 0, -1, 1, 1, 0, 1, 2};
                        float sr = 0, sg = 0, sb = 0;
                        for (int j = 0; j < 9; j++) {
                            // j / 3 - 1 and j % 3 - 1 step through rows, then columns, from -1 to
                            // 1; clamp repeats the border pixels.
                            int n = src[clamp(y + j / 3 - 1, h) * w + clamp(x + j % 3 - 1, w)];
                            sr += k[j] * ((n >> 16) & 0xFF); sg += k[j] * ((n >> 8) & 0xFF); sb += k[j] * (n & 0xFF);
                        }
                        r = sr; g = sg; b = sb;
                        break;
                    }
                    case 12: { // sketch: dark lines where the brightness changes, white elsewhere
                        float[] l = new float[9];
                        for (int j = 0; j < 9; j++) {
                            l[j] = lum(src[clamp(y + j / 3 - 1, h) * w + clamp(x + j % 3 - 1, w)]);
                        }
                        // Sobel gradients of brightness; a strong edge drives 255 minus the
                        // magnitude down towards 0, which is black.
                        float gx = l[2] + 2 * l[5] + l[8] - l[0] - 2 * l[3] - l[6];
                        float gy = l[6] + 2 * l[7] + l[8] - l[0] - 2 * l[1] - l[2];
                        r = g = b = 255 - (float) Math.sqrt(gx * gx + gy * gy);
                        break;
                    }
                    default:
                        break;
                }
                // argb rounds each channel and clamps it to 0..255, so a filter may overshoot.
                out[i] = argb(a, r, g, b);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    /**
     * Beauty: smooth blurs the skin with a box of that radius where it differs little from the
     * picture (edges stay sharp), white brightens on a log curve; 0 leaves each untouched.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smooth > 0) {
            // A horizontal pass, then a vertical one, blur with a square box of side 2 * smooth +
            // 1.
            int[] blur = boxBlur(boxBlur(px, w, h, smooth, true), w, h, smooth, false);
            for (int i = 0; i < px.length; i++) {
                int c = px[i], d = blur[i];
                float r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                float diff = Math.abs(lum(c) - lum(d));
                // The weight falls from 1 at no difference to 0 at 40, so pixels far from the
                // blur, such as edges, stay sharp; e.g. diff 10 gives k 0.75.
                if (diff < 40) {
                    float k = 1 - diff / 40;
                    r += (((d >> 16) & 0xFF) - r) * k; g += (((d >> 8) & 0xFF) - g) * k; b += ((d & 0xFF) - b) * k;
                }
                px[i] = argb(c >>> 24, r, g, b);
            }
        }
        if (white > 0) {
            // beta stays above 1, so log(beta) in whiten never divides by zero.
            double beta = 1 + white;
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = argb(c >>> 24, whiten((c >> 16) & 0xFF, beta), whiten((c >> 8) & 0xFF, beta), whiten(c & 0xFF, beta));
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static float whiten(int v, double beta) {
        // Keeps 0 at 0 and 255 at 255 and lifts the values between; e.g. beta 2 maps v 128 to
        // about 150.
        return (float) (255 * Math.log(v / 255.0 * (beta - 1) + 1) / Math.log(beta));
    }

    /**
     * One pass along rows or along columns; the window is cut off at the edges.
     */
    private static int[] boxBlur(int[] in, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int p = 0; p < len; p++) {
                int sr = 0, sg = 0, sb = 0, n = 0;
                // n counts the pixels actually summed, so a border pixel averages over fewer
                // neighbours.
                for (int q = Math.max(0, p - radius); q <= Math.min(len - 1, p + radius); q++, n++) {
                    int c = in[horizontal ? line * w + q : q * w + line];
                    sr += (c >> 16) & 0xFF; sg += (c >> 8) & 0xFF; sb += c & 0xFF;
                }
                int i = horizontal ? line * w + p : p * w + line;
                // Alpha is copied from the input pixel, not averaged.
                out[i] = argb(in[i] >>> 24, sr / (float) n, sg / (float) n, sb / (float) n);
            }
        }
        return out;
    }

    private static float curve(float v) {
        // Half a cosine that keeps 0, 127.5 and 255 where they are; e.g. 64 becomes about 38.
        return (float) (127.5 * (1 - Math.cos(Math.PI * v / 255)));
    }

    private static float lum(int c) {
        return ((c >> 16) & 0xFF) * 0.299f + ((c >> 8) & 0xFF) * 0.587f + (c & 0xFF) * 0.114f;
    }

    private static int sample(int[] src, int w, int h, float u, float v) {
        // u and v are 0..1 texture coordinates; anything outside them clamps to the nearest edge
        // pixel.
        return src[clamp((int) (v * h), h) * w + clamp((int) (u * w), w)];
    }

    private static int clamp(int i, int n) {
        return Math.max(0, Math.min(n - 1, i));
    }

    private static int argb(int a, float r, float g, float b) {
        // a must be 0..255 to fit the top byte.
        return a << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    private static int channel(float v) {
        // Rounds, then clamps to 0..255; e.g. -4 becomes 0 and 255.6 becomes 255.
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
