// Stand-in for the AI image service's background removal: computes the mask locally, no network.
package aiservice;

import android.graphics.Bitmap;

/**
 * Separates the subject from its background: the background is grown from the border through
 * neighbouring pixels of similar colour (flood fill), so a sky over ground goes as a whole.
 * The mask is opaque white on the subject and transparent elsewhere.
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

        boolean[] background = grow(pixels, w, h, false);
        boolean subject = false;
        int[] mask = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            mask[i] = background[i] ? 0x00000000 : 0xFFFFFFFF;
            subject |= !background[i];
        }
        if (!subject) {
            return new Response(CODE_NO_SUBJECT, null);
        }
        return new Response(CODE_OK, Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888));
    }

    /** Pixels reached from the border (from its top edge only, if topOnly) through neighbours of similar colour. */
    static boolean[] grow(int[] pixels, int w, int h, boolean topOnly) {
        boolean[] reached = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (y == 0 || !topOnly && (x == 0 || x == w - 1 || y == h - 1)) {
                reached[i] = true;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !reached[j] && near(pixels[j], pixels[i])) {
                    reached[j] = true;
                    queue[tail++] = j;
                }
            }
        }
        return reached;
    }

    private static boolean near(int c, int d) {
        return Math.abs(((c >> 16) & 0xFF) - ((d >> 16) & 0xFF)) + Math.abs(((c >> 8) & 0xFF) - ((d >> 8) & 0xFF))
                + Math.abs((c & 0xFF) - (d & 0xFF)) <= TOLERANCE;
    }
}
