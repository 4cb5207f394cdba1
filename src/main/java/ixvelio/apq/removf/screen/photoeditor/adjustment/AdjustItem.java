package ixvelio.apq.removf.screen.photoeditor.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

/**
 * Bit 16 of defaultsMask picks -100 over 0 for the fifth argument, and bit 32 picks 100 over maxValue for the
 * sixth. Example: defaultsMask = 48 gives -100 and 100. The seventh argument is always 0.
 */
public final class AdjustItem extends FilterItem {
    public AdjustItem(String id, GPUImageFilter imageSource, int titleRes, int iconRes) {
        this(id, imageSource, titleRes, iconRes, 0.0f, 48);
    }

    public AdjustItem(String id, GPUImageFilter imageSource, int titleRes, int iconRes, float maxValue) {
        this(id, imageSource, titleRes, iconRes, maxValue, 0);
    }

    public AdjustItem(String id, GPUImageFilter imageSource, int titleRes, int iconRes, float maxValue, int defaultsMask) {
        super(id, imageSource, titleRes, iconRes,
                (defaultsMask & 16) != 0 ? -100.0f : 0.0f,
                (defaultsMask & 32) != 0 ? 100.0f : maxValue,
                0.0f);
    }
}
