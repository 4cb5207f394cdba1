package ixvelio.apq.removf.screen.photoeditor.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One editor filter or adjustment: its id, GPUImage filter, title and icon, and a value that moves
 * between minValue and maxValue and starts at defaultValue.
 */
public class FilterItem {
    public final String id;
    public final GPUImageFilter filter;
    public final int titleRes;
    public final int icon;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public float value;

    public FilterItem(String id, GPUImageFilter filter, int titleRes, int icon, float minValue, float maxValue, float defaultValue) {
        this.id = id;
        this.filter = filter;
        this.titleRes = titleRes;
        this.icon = icon;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
