// Stands for the AI image server behind sky, anime and enhance: each answer is computed here, from the image it is given.
package aiservice;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Plain pixel work in place of the remote service; no network. */
public final class AiImageService {
    private static final int[][] SKIES = {
            {0xFF1E88E5, 0xFFBBDEFB},
            {0xFFFF7043, 0xFFFFE0B2},
            {0xFF311B92, 0xFF7E57C2},
    };

    private AiImageService() {
    }

    public static int skyCount() {
        return SKIES.length;
    }

    /**
     * The region reached from the top edge through neighbouring pixels of similar colour is the
     * sky; it is replaced by a vertical gradient of the chosen sky.
     */
    public static Bitmap replaceSky(Bitmap source, int skyIndex) {
        int[] sky = SKIES[Math.floorMod(skyIndex, SKIES.length)];
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] px = new int[width * height];
        out.getPixels(px, 0, width, 0, 0, width, height);
        boolean[] region = RemoveBackgroundService.grow(px, width, height, true);
        for (int i = 0; i < px.length; i++) {
            if (region[i]) {
                px[i] = blend(sky[0], sky[1], i / width / (float) height);
            }
        }
        out.setPixels(px, 0, width, 0, 0, width, height);
        return out;
    }

    /** Posterizes to a few levels (more for higher variants) and darkens strong edges. */
    public static Bitmap animeStyle(Bitmap source, int variant) {
        int levels = 3 + Math.max(0, variant);
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] in = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        int[] px = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = in[y * width + x];
                int right = in[y * width + Math.min(x + 1, width - 1)];
                int down = in[Math.min(y + 1, height - 1) * width + x];
                int edge = Math.abs(luminance(c) - luminance(right)) + Math.abs(luminance(c) - luminance(down));
                if (edge > 60) {
                    px[y * width + x] = Color.argb(Color.alpha(c), 20, 20, 20);
                } else {
                    px[y * width + x] = Color.argb(Color.alpha(c), posterize(Color.red(c), levels),
                            posterize(Color.green(c), levels), posterize(Color.blue(c), levels));
                }
            }
        }
        out.setPixels(px, 0, width, 0, 0, width, height);
        return out;
    }

    /** 3x3 sharpen followed by a contrast stretch around mid grey. */
    public static Bitmap enhance(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        int[] px = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = in[y * width + x];
                int l = in[y * width + Math.max(x - 1, 0)];
                int r = in[y * width + Math.min(x + 1, width - 1)];
                int u = in[Math.max(y - 1, 0) * width + x];
                int d = in[Math.min(y + 1, height - 1) * width + x];
                int red = contrast(5 * Color.red(c) - Color.red(l) - Color.red(r) - Color.red(u) - Color.red(d));
                int green = contrast(5 * Color.green(c) - Color.green(l) - Color.green(r) - Color.green(u) - Color.green(d));
                int blue = contrast(5 * Color.blue(c) - Color.blue(l) - Color.blue(r) - Color.blue(u) - Color.blue(d));
                px[y * width + x] = Color.argb(Color.alpha(c), red, green, blue);
            }
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, width, 0, 0, width, height);
        return out;
    }

    private static int luminance(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    private static int blend(int from, int to, float t) {
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    private static int posterize(int value, int levels) {
        int step = 255 / (levels - 1);
        return Math.min(255, Math.round(value / (float) step) * step);
    }

    private static int contrast(int value) {
        int v = Math.round((value - 128) * 1.2f + 128);
        return Math.max(0, Math.min(255, v));
    }
}
