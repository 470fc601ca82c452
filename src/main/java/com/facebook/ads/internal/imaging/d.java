/*
 * Box-blurs a bitmap in two passes, first along each row and then along each column, which
 * together give the square average. Each pass keeps a running sum per channel that slides over the
 * line, so the cost does not grow with the radius. The result is always a new ARGB_8888 bitmap. A
 * radius of 0 or less just returns a copy.
 */
package com.facebook.ads.internal.imaging;

import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the mean of the square of the given radius around it, edges
 * clamped.
 */
public class d implements a {
    @Override
    public Bitmap a(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] temp = new int[pixels.length];
            // The horizontal pass reads pixels into temp, one row at a time with step 1. The
            // vertical pass reads temp back into pixels, treating each column as a line with step
            // width.
            a(pixels, temp, width, height, radius, 1, width);
            a(temp, pixels, height, width, radius, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs lines of the given length; step moves along a line, lineStep to the next line.
     */
    private static void a(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                // Positions before the start of the line reuse its first pixel, and positions past
                // the end reuse its last. For radius 1 on [10,20,30], the starting sum is
                // 10+10+20=40.
                int p = in[start + Math.min(Math.max(k, 0), length - 1) * step];
                // The unsigned shift keeps an alpha of 255 positive rather than letting the sign
                // bit make it negative.
                sa += p >>> 24;
                sr += (p >> 16) & 255;
                sg += (p >> 8) & 255;
                sb += p & 255;
            }
            for (int x = 0; x < length; x++) {
                // Each mean is truncated by integer division. Continuing the example, the outputs
                // are 40/3=13, then 60/3=20, then 80/3=26.
                out[start + x * step] = (sa / window) << 24 | (sr / window) << 16 | (sg / window) << 8 | (sb / window);
                // The window slides one step: the pixel entering on the right is added and the one
                // leaving on the left is taken away, both clamped to the line's ends. This gives
                // 40-10+30=60 for x=1.
                int add = in[start + Math.min(x + radius + 1, length - 1) * step];
                int remove = in[start + Math.max(x - radius, 0) * step];
                sa += (add >>> 24) - (remove >>> 24);
                sr += ((add >> 16) & 255) - ((remove >> 16) & 255);
                sg += ((add >> 8) & 255) - ((remove >> 8) & 255);
                sb += (add & 255) - (remove & 255);
            }
        }
    }
}
