// Stand-in for the AI image service's background removal: computes the mask locally, no network.
package aiservice;

import android.graphics.Bitmap;

/**
 * Separates the subject from a uniform border colour: the border's mean colour is the
 * background, and every pixel near that colour reachable from the border (flood fill) is
 * background. The mask is opaque white on the subject and transparent elsewhere.
 */
public final class RemoveBackgroundService {
    public static final int CODE_OK = 0;
    public static final int CODE_NO_IMAGE = 1;
    public static final int CODE_NO_SUBJECT = 2;
    private static final int TOLERANCE = 48;

    private RemoveBackgroundService() {
    }

    /** The service's answer: code 0 with a mask the image's size, or an error code. */
    public static final class Response {
        public final int code;
        public final Bitmap mask;

        Response(int code, Bitmap mask) {
            this.code = code;
            this.mask = mask;
        }
    }

    public static Response removeBackground(Bitmap image) {
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            return new Response(CODE_NO_IMAGE, null);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);

        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[] {0, h - 1}) {
                int c = pixels[y * w + x];
                r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[] {0, w - 1}) {
                int c = pixels[y * w + x];
                r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        boolean[] background = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near(pixels[i], br, bg, bb)) {
                background[i] = true;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !background[j] && near(pixels[j], br, bg, bb)) {
                    background[j] = true;
                    queue[tail++] = j;
                }
            }
        }
        if (tail == w * h) {
            return new Response(CODE_NO_SUBJECT, null);
        }
        int[] mask = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            mask[i] = background[i] ? 0x00000000 : 0xFFFFFFFF;
        }
        return new Response(CODE_OK, Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888));
    }

    private static boolean near(int c, int r, int g, int b) {
        return Math.abs(((c >> 16) & 0xFF) - r) + Math.abs(((c >> 8) & 0xFF) - g) + Math.abs((c & 0xFF) - b) <= TOLERANCE;
    }
}
