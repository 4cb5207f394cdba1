package ixvelio.apq.removf.screen.photoeditor.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * One filter (or adjustment) of the editor: its GPUImage filter, the slider range and the current
 * value. value and intensity always hold the same number.
 */
public class FilterItem {
    public final String id;
    public final String name;
    public final int titleRes;
    public final int icon;
    public final GPUImageFilter image;
    public final GPUImageFilter filter;
    public final Adjuster adjuster;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public final boolean showSlider;
    public Object settings;
    public boolean enabled;
    public float value;
    public float intensity;

    /** A preset filter picked by its type number; the value is the slider position 0-100. */
    public FilterItem(String id, int titleRes, int type, float value) {
        this(id, createFilter(type), titleRes, 0, 0f, 100f, value, true);
    }

    public FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float minValue, float maxValue, float value) {
        this(id, filter, titleRes, iconRes, minValue, maxValue, value, false);
    }

    private FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float minValue, float maxValue, float value, boolean showSlider) {
        this.id = id;
        this.name = id;
        this.titleRes = titleRes;
        this.icon = iconRes;
        this.image = filter;
        this.filter = filter;
        this.adjuster = filter != null ? new Adjuster(filter) : null;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = value;
        this.showSlider = showSlider && this.adjuster != null && this.adjuster.adjustable();
        updateValue(value);
    }

    public final void setValue(float value) {
        updateValue(value);
    }

    public final void setIntensity(float intensity) {
        updateValue(intensity);
    }

    public final void updateValue(float value) {
        this.value = value;
        this.intensity = value;
        if (adjuster != null) {
            float range = maxValue - minValue;
            adjuster.adjust(range == 0f ? 0f : (value - minValue) / range);
        }
    }

    /** GPUImage filters for the type numbers the editor's presets use; others pass the image through. */
    public static GPUImageFilter createFilter(int type) {
        switch (type) {
            case 0:
                return null;
            case 3:
                return new GPUImageContrastFilter();
            case 4:
                return new GPUImageGammaFilter();
            case 5:
                return new GPUImageSaturationFilter();
            case 6:
                return new GPUImageExposureFilter();
            case 7:
                return new GPUImageGrayscaleFilter();
            case 8:
                return new GPUImageHueFilter();
            case 9:
                return new GPUImageBrightnessFilter();
            case 11:
                return new GPUImagePixelationFilter();
            case 13:
                return new GPUImageSharpenFilter();
            default:
                return new GPUImageFilter();
        }
    }

    /** Moves the filter's own parameter along its range for a fraction 0..1 of the slider. */
    public static final class Adjuster {
        public final GPUImageFilter filter;

        public Adjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public boolean adjustable() {
            return filter instanceof GPUImageBrightnessFilter || filter instanceof GPUImageContrastFilter
                    || filter instanceof GPUImageSaturationFilter || filter instanceof GPUImageExposureFilter
                    || filter instanceof GPUImageGammaFilter || filter instanceof GPUImageHueFilter
                    || filter instanceof GPUImagePixelationFilter || filter instanceof GPUImageSharpenFilter;
        }

        public void adjust(float fraction) {
            if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(fraction * 2f - 1f);
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(fraction * 2f);
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(fraction * 2f);
            } else if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(fraction * 20f - 10f);
            } else if (filter instanceof GPUImageGammaFilter) {
                ((GPUImageGammaFilter) filter).setGamma(fraction * 3f);
            } else if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(fraction * 360f);
            } else if (filter instanceof GPUImagePixelationFilter) {
                ((GPUImagePixelationFilter) filter).setPixel(1f + fraction * 99f);
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(fraction * 8f - 4f);
            }
        }
    }
}
