/*
 * Holds one crop ratio with its id and title, and computes the centred crop rectangle that the
 * ratio selects from an image size.
 */
package ixvelio.apq.removf.screen.removebg.crop;

import android.graphics.Rect;

/** A crop ratio of the remove-background editor; 0:0 keeps the whole image. */
public final class RatioItem {
    public final String id;
    public final String title;
    public final int widthRatio;
    public final int heightRatio;

    public RatioItem(String id, String title, int widthRatio, int heightRatio) {
        this.id = id;
        this.title = title;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /** The largest centred rectangle of this ratio inside an image of the given size. */
    public Rect cropRect(int imageWidth, int imageHeight) {
        // A non-positive part, as in the 0:0 original item, returns the full image and avoids
        // dividing by zero.
        if (widthRatio <= 0 || heightRatio <= 0) {
            return new Rect(0, 0, imageWidth, imageHeight);
        }
        int width = imageWidth;
        // Tries the full width first, and the long arithmetic keeps the product from overflowing
        // int. Example: 4:5 on 1000x1000 gives height 1250 > 1000, so height becomes 1000 and
        // width 1000 * 4 / 5 = 800, with left 100, giving Rect(100, 0, 900, 1000).
        int height = (int) ((long) imageWidth * heightRatio / widthRatio);
        if (height > imageHeight) {
            height = imageHeight;
            width = (int) ((long) imageHeight * widthRatio / heightRatio);
        }
        int left = (imageWidth - width) / 2;
        int top = (imageHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
