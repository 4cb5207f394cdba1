// Stands for the AI image server behind remove objects: detects objects and erases them locally, from the image and mask given (no network).
package aiserver;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class RemoveObjectServer {
    /** Side of the grid the image is reduced to before regions are found. */
    private static final int GRID = 64;
    private static final int MAX_OBJECTS = 20;

    /** One detected region: id (a decimal number), type, box (left, top, right, bottom) and a full-size mask. */
    public static final class Region {
        public final String id;
        public final String type;
        public final float[] box;
        public final Bitmap mask;

        Region(String id, String type, float[] box, Bitmap mask) {
            this.id = id;
            this.type = type;
            this.box = box;
            this.mask = mask;
        }
    }

    private RemoveObjectServer() {
    }

    /**
     * Regions of one colour that do not touch the image border, found on a reduced grid: each
     * pixel's colour is put in one of 64 bins and 4-connected pixels of a bin form a region.
     */
    public static List<Region> detect(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int gw = Math.max(1, Math.min(GRID, w));
        int gh = Math.max(1, Math.min(GRID, h));
        Bitmap small = Bitmap.createScaledBitmap(image, gw, gh, false);
        int[] px = new int[gw * gh];
        small.getPixels(px, 0, gw, 0, 0, gw, gh);
        int[] bin = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            bin[i] = (Color.red(c) >> 6) << 4 | (Color.green(c) >> 6) << 2 | (Color.blue(c) >> 6);
        }
        int[] label = new int[px.length];
        List<Region> regions = new ArrayList<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        int next = 0;
        for (int start = 0; start < px.length && regions.size() < MAX_OBJECTS; start++) {
            if (label[start] != 0) {
                continue;
            }
            next++;
            label[start] = next;
            queue.add(start);
            List<Integer> members = new ArrayList<>();
            boolean touchesBorder = false;
            int minX = gw, minY = gh, maxX = -1, maxY = -1;
            while (!queue.isEmpty()) {
                int p = queue.poll();
                members.add(p);
                int x = p % gw;
                int y = p / gw;
                touchesBorder |= x == 0 || y == 0 || x == gw - 1 || y == gh - 1;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
                int[] neighbours = {x > 0 ? p - 1 : -1, x < gw - 1 ? p + 1 : -1, y > 0 ? p - gw : -1, y < gh - 1 ? p + gw : -1};
                for (int q : neighbours) {
                    if (q >= 0 && label[q] == 0 && bin[q] == bin[p]) {
                        label[q] = next;
                        queue.add(q);
                    }
                }
            }
            if (touchesBorder || members.size() < 4 || members.size() > px.length / 2) {
                continue;
            }
            // The mask takes one grid cell around the region too, so no rim of it is left.
            int[] maskPx = new int[px.length];
            for (int p : members) {
                int x = p % gw;
                int y = p / gw;
                for (int ny = Math.max(0, y - 1); ny <= Math.min(gh - 1, y + 1); ny++) {
                    for (int nx = Math.max(0, x - 1); nx <= Math.min(gw - 1, x + 1); nx++) {
                        maskPx[ny * gw + nx] = Color.WHITE;
                    }
                }
            }
            Bitmap smallMask = Bitmap.createBitmap(maskPx, gw, gh, Bitmap.Config.ARGB_8888);
            Bitmap mask = Bitmap.createScaledBitmap(smallMask, w, h, false);
            float sx = (float) w / gw;
            float sy = (float) h / gh;
            float[] box = {minX * sx, minY * sy, (maxX + 1) * sx, (maxY + 1) * sy};
            // An upright region (more than one and a half times as tall as wide) is taken for a person.
            String type = (maxY - minY + 1) * 2 > (maxX - minX + 1) * 3 ? "person" : "other";
            regions.add(new Region(String.valueOf(regions.size() + 1), type, box, mask));
        }
        return regions;
    }

    /**
     * Erases the pixels where the mask is set (alpha and red above half) and fills them from their
     * surroundings, ring by ring from the edge of the erased area inwards. At the default tier
     * (NORMAL) the fill is pasted in from an eighth of the size, coarser than at HIGH or BEST.
     */
    public static Bitmap remove(Bitmap image, Bitmap mask, String tier) {
        int w = image.getWidth();
        int h = image.getHeight();
        Bitmap fullMask = mask.getWidth() == w && mask.getHeight() == h ? mask : Bitmap.createScaledBitmap(mask, w, h, false);
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        int[] m = new int[w * h];
        fullMask.getPixels(m, 0, w, 0, 0, w, h);
        boolean[] hole = new boolean[px.length];
        int holes = 0;
        for (int i = 0; i < m.length; i++) {
            hole[i] = Color.alpha(m[i]) > 127 && Color.red(m[i]) > 127;
            if (hole[i]) {
                holes++;
            }
        }
        if (holes == px.length) {
            throw new IllegalArgumentException("Nothing is left to fill the erased area from");
        }
        boolean[] erased = hole.clone();
        boolean[] queued = new boolean[px.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++) {
            if (hole[i] && hasFilledNeighbour(i, w, h, hole)) {
                queued[i] = true;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int p = queue.poll();
            int x = p % w;
            int y = p / w;
            int r = 0, g = 0, b = 0, n = 0;
            for (int dy = -1; dy <= 1; dy++) {
                for (int dx = -1; dx <= 1; dx++) {
                    int nx = x + dx;
                    int ny = y + dy;
                    if ((dx != 0 || dy != 0) && nx >= 0 && ny >= 0 && nx < w && ny < h) {
                        int q = ny * w + nx;
                        if (!hole[q]) {
                            r += Color.red(px[q]);
                            g += Color.green(px[q]);
                            b += Color.blue(px[q]);
                            n++;
                        } else if (!queued[q]) {
                            queued[q] = true;
                            queue.add(q);
                        }
                    }
                }
            }
            if (n > 0) {
                px[p] = Color.rgb(r / n, g / n, b / n);
                hole[p] = false;
            } else {
                queue.add(p);
            }
        }
        if ("NORMAL".equals(tier)) {
            Bitmap small = Bitmap.createScaledBitmap(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888), Math.max(1, w / 8), Math.max(1, h / 8), true);
            Bitmap coarse = Bitmap.createScaledBitmap(small, w, h, false);
            for (int i = 0; i < px.length; i++) {
                if (erased[i]) {
                    px[i] = coarse.getPixel(i % w, i / w);
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static boolean hasFilledNeighbour(int p, int w, int h, boolean[] hole) {
        int x = p % w;
        int y = p / w;
        return (x > 0 && !hole[p - 1]) || (x < w - 1 && !hole[p + 1]) || (y > 0 && !hole[p - w]) || (y < h - 1 && !hole[p + w]);
    }
}
