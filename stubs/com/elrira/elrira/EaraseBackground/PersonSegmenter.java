package com.elrira.elrira.EaraseBackground;

import android.graphics.Bitmap;

/**
 * Stand-in for the on-device person-segmentation model of the background eraser, which no
 * package served here runs. It takes the background to be the region that touches the picture's
 * border and has the border's colour: a flood fill from the border over pixels close to the
 * border's mean colour. Everything it does not reach is the foreground.
 */
public class PersonSegmenter {

    /** How far (per channel, 0-255) a pixel may be from the border colour and still be background. */
    private static final int TOLERANCE = 48;

    /** A mask of the picture's size: opaque over the foreground, transparent over the background. */
    public Bitmap segment(Bitmap picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] px = new int[w * h];
        picture.getPixels(px, 0, w, 0, 0, w, h);

        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += (px[i] >> 16) & 0xff;
                g += (px[i] >> 8) & 0xff;
                b += px[i] & 0xff;
                n++;
            }
        }
        int border = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);

        boolean[] background = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && close(px[i], border)) {
                background[i] = true;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !background[j] && close(px[j], border)) {
                    background[j] = true;
                    queue[tail++] = j;
                }
            }
        }

        int[] mask = new int[w * h];
        for (int i = 0; i < mask.length; i++) {
            mask[i] = background[i] ? 0 : 0xffffffff;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(mask, 0, w, 0, 0, w, h);
        return result;
    }

    /** The number of foreground (opaque) pixels of a mask made by segment. */
    public static int countForeground(Bitmap mask) {
        int w = mask.getWidth(), h = mask.getHeight();
        int[] px = new int[w * h];
        mask.getPixels(px, 0, w, 0, 0, w, h);
        int count = 0;
        for (int p : px) {
            if (p >>> 24 != 0) {
                count++;
            }
        }
        return count;
    }

    private static boolean close(int c, int border) {
        return Math.abs(((c >> 16) & 0xff) - ((border >> 16) & 0xff)) <= TOLERANCE
                && Math.abs(((c >> 8) & 0xff) - ((border >> 8) & 0xff)) <= TOLERANCE
                && Math.abs((c & 0xff) - (border & 0xff)) <= TOLERANCE;
    }
}
