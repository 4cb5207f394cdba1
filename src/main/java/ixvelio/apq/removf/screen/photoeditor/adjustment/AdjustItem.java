package ixvelio.apq.removf.screen.photoeditor.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

/**
 * Bit 16 of i3 picks -100 over 0 for the fifth argument, and bit 32 picks 100 over f for the
 * sixth. Example: i3 = 48 gives -100 and 100. The seventh argument is always 0.
 */
public final class AdjustItem extends FilterItem {
    public AdjustItem(String str, GPUImageFilter imageSource, int i, int i2) {
        this(str, imageSource, i, i2, 0.0f, 48);
    }

    public AdjustItem(String str, GPUImageFilter imageSource, int i, int i2, float f) {
        this(str, imageSource, i, i2, f, 0);
    }

    public AdjustItem(String str, GPUImageFilter imageSource, int i, int i2, float f, int i3) {
        super(str, imageSource, i, i2,
                (i3 & 16) != 0 ? -100.0f : 0.0f,
                (i3 & 32) != 0 ? 100.0f : f,
                0.0f);
    }
}
