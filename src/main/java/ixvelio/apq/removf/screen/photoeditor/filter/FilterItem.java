/*
 * Models one filter or adjustment of the photo editor around a GPUImage filter. The preset
 * constructor builds the filter from a type number through createFilter and uses a 0-100 slider;
 * the other constructor takes a ready filter with its own range and never shows a slider. Every
 * value change goes through updateValue, which maps the value to a fraction of min..max and hands
 * it to Adjuster, which turns that fraction into the filter's own parameter. A filter that
 * Adjuster has no branch for keeps its defaults and gets no slider.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.opengl.Matrix;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

/**
 * One filter (or adjustment) of the editor: its GPUImage filter, the slider range and the current
 * value. value and intensity always hold the same number.
 */
public class FilterItem {
    public final String id;
    public final String name;
    public final int titleRes;
    public final int icon;
    /**
     * image and filter both hold the one filter instance passed in.
     */
    public final GPUImageFilter image;
    public final GPUImageFilter filter;
    /**
     * Null only when the filter is null.
     */
    public final Adjuster adjuster;
    public final float minValue;
    public final float maxValue;
    /**
     * The value given at construction.
     */
    public final float defaultValue;
    /**
     * True only for the preset constructor when Adjuster can move the filter.
     */
    public final boolean showSlider;
    public Object settings;
    public boolean enabled;
    /**
     * A position on the item's min..max range, not the filter's own parameter; for example 50 on a
     * 0-100 preset.
     */
    public float value;
    public float intensity;

    /** A preset filter picked by its type number; the value is the slider position 0-100. */
    public FilterItem(String id, int titleRes, int type, float value) {
        // Range 0 to 100 and no icon; the slider shows only if Adjuster can move this filter.
        this(id, createFilter(type), titleRes, 0, 0f, 100f, value, true);
    }

    public FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float minValue, float maxValue, float value) {
        // showSlider is false here, whatever the filter.
        this(id, filter, titleRes, iconRes, minValue, maxValue, value, false);
    }

    /**
     * Every field is fixed here except the value pair, settings and enabled.
     */
    private FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float minValue, float maxValue, float value, boolean showSlider) {
        this.id = id;
        this.name = id;
        this.titleRes = titleRes;
        this.icon = iconRes;
        this.image = filter;
        this.filter = filter;
        // A null filter leaves adjuster null, so later updateValue calls only store the number.
        this.adjuster = filter != null ? new Adjuster(filter) : null;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = value;
        this.showSlider = showSlider && this.adjuster != null && this.adjuster.adjustable();
        // Applies the starting value to the filter at once, replacing the zero-fraction setting
        // that the Adjuster probe left.
        updateValue(value);
    }

    public final void setValue(float value) {
        updateValue(value);
    }

    /**
     * intensity and value are one number, so setting either sets both.
     */
    public final void setIntensity(float intensity) {
        updateValue(intensity);
    }

    /**
     * Every setter goes through here: it stores the number in both fields and, when there is an
     * adjuster, passes the matching fraction to the filter.
     */
    public final void updateValue(float value) {
        this.value = value;
        this.intensity = value;
        if (adjuster != null) {
            // Example on the 0-100 preset range: value 25 gives fraction 0.25, and a brightness
            // filter then gets 0.25*2-1 = -0.5. Values outside min..max are not clamped, so 150
            // gives 1.5.
            float range = maxValue - minValue;
            // An empty range (min equal to max) sends fraction 0 rather than dividing by zero.
            adjuster.adjust(range == 0f ? 0f : (value - minValue) / range);
        }
    }

    /** The GPUImage filter that the editor's presets name by type number; None passes the image through. */
    public static GPUImageFilter createFilter(int type) {
        // Numbers with no case here (12, 15, 17, 22, 48, 49, anything below 1 or above 52) get the
        // plain GPUImageFilter from the default branch.
        switch (type) {
            case 1:
                // A group of contrast, directional Sobel edge detection and grayscale filters.
                // Adjuster has no branch for a group, so this preset gets no slider.
                return new GPUImageFilterGroup(Arrays.asList(new GPUImageContrastFilter(), new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()));
            case 2:
                return new GPUImageHazeFilter();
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
            case 10:
                return new GPUImageColorInvertFilter();
            case 11:
                return new GPUImagePixelationFilter();
            case 13:
                return new GPUImageSharpenFilter();
            case 14:
                return new GPUImageSobelEdgeDetectionFilter();
            case 16:
                return new GPUImageMonochromeFilter();
            case 18:
                return new GPUImageWhiteBalanceFilter();
            case 19:
                return new GPUImageVignetteFilter();
            case 20:
                return new GPUImageLuminanceFilter();
            case 21:
                return new GPUImageSketchFilter();
            case 23:
                return new GPUImageRGBFilter();
            case 24:
                return new GPUImageEmbossFilter();
            case 25:
                return new GPUImagePosterizeFilter();
            case 26:
                return new GPUImageHighlightShadowFilter();
            case 27:
                return new GPUImageSolarizeFilter();
            case 28:
                return new GPUImageTransformFilter();
            case 29:
                return new GPUImageZoomBlurFilter();
            case 30:
                return new GPUImageHalftoneFilter();
            case 31:
                return new GPUImageSwirlFilter();
            case 32:
                return new GPUImageLaplacianFilter();
            case 33:
                return new GPUImageGlassSphereFilter();
            case 34:
                return new GPUImageFalseColorFilter();
            case 35:
                return new GPUImageToonFilter();
            case 36:
                return new GPUImageSmoothToonFilter();
            case 37:
                return new GPUImageKuwaharaFilter();
            case 38:
                return new GPUImageDilationFilter();
            case 39:
                return new GPUImageRGBDilationFilter();
            case 40:
                return new GPUImageCrosshatchFilter();
            case 41:
                return new GPUImageGaussianBlurFilter();
            case 42:
                return new GPUImageBilateralBlurFilter();
            case 43:
                return new GPUImageCGAColorspaceFilter();
            case 44:
                return new GPUImageBulgeDistortionFilter();
            case 45:
                return new GPUImageNonMaximumSuppressionFilter();
            case 46:
                return new GPUImageSphereRefractionFilter();
            case 47:
                return new GPUImageWeakPixelInclusionFilter();
            case 50:
                return new GPUImageLuminanceThresholdFilter();
            case 51:
                return new GPUImageColorBalanceFilter();
            case 52:
                return new GPUImageBoxBlurFilter();
            default:
                // Passes the image through unchanged; Adjuster returns false for it, so it gets no
                // slider.
                return new GPUImageFilter();
        }
    }

    /** Moves the filter's own parameter along its range for a fraction 0..1 of the slider. */
    public static final class Adjuster {
        public final GPUImageFilter filter;
        /**
         * Whether adjust found a branch for this filter; fixed at construction.
         */
        private final boolean adjustable;

        public Adjuster(GPUImageFilter filter) {
            // Assigned before the probe below, which reads filter.
            this.filter = filter;
            // The probe's value is replaced at once: FilterItem sets its own value right after.
            this.adjustable = adjust(0f);
        }

        public boolean adjustable() {
            return adjustable;
        }

        /** False when the filter has no parameter to move. */
        public boolean adjust(float fraction) {
            // Branches are tried top to bottom, and the first class that matches sets one
            // parameter; every other setting keeps the filter's default. Worked at fraction 0.5:
            // brightness 0, contrast 1, saturation 1, exposure 0, gamma 1.5, hue 180, pixel 50.5,
            // sharpness 0, temperature 5000, vignette start 0.375, haze distance 0, Sobel line
            // size 2.5, emboss 2, posterize 1+24 = 25 levels, zoom blur 1.25, halftone width
            // 0.0255, swirl angle 1, Kuwahara radius 1+4 = 5, crosshatch spacing 0.035, box blur
            // 1, bilateral factor 7.5, bulge scale 0.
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
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(2000f + fraction * 6000f);
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(0.75f - fraction * 0.75f);
            } else if (filter instanceof GPUImageHazeFilter) {
                ((GPUImageHazeFilter) filter).setDistance(fraction * 0.6f - 0.3f);
            } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
                ((GPUImageSobelEdgeDetectionFilter) filter).setLineSize(fraction * 5f);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                ((GPUImageMonochromeFilter) filter).setIntensity(fraction);
            } else if (filter instanceof GPUImageRGBFilter) {
                ((GPUImageRGBFilter) filter).setRed(fraction);
            } else if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(fraction * 4f);
            } else if (filter instanceof GPUImagePosterizeFilter) {
                ((GPUImagePosterizeFilter) filter).setColorLevels(1 + (int) (fraction * 49f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                ((GPUImageHighlightShadowFilter) filter).setHighlights(fraction);
            } else if (filter instanceof GPUImageSolarizeFilter) {
                ((GPUImageSolarizeFilter) filter).setThreshold(fraction);
            } else if (filter instanceof GPUImageTransformFilter) {
                // GPUImageTransformFilter takes a 4x4 matrix as 16 floats, filled here instead of
                // a single number.
                float[] transform = new float[16];
                // Rotates about the z axis by fraction*360 degrees: 0.25 turns the image 90
                // degrees, and both ends of the range give the unrotated image.
                Matrix.setRotateM(transform, 0, fraction * 360f, 0f, 0f, 1f);
                ((GPUImageTransformFilter) filter).setTransform3D(transform);
            } else if (filter instanceof GPUImageZoomBlurFilter) {
                ((GPUImageZoomBlurFilter) filter).setBlurSize(fraction * 2.5f);
            } else if (filter instanceof GPUImageHalftoneFilter) {
                ((GPUImageHalftoneFilter) filter).setFractionalWidthOfAPixel(0.001f + fraction * 0.049f);
            } else if (filter instanceof GPUImageSwirlFilter) {
                ((GPUImageSwirlFilter) filter).setAngle(fraction * 2f);
            } else if (filter instanceof GPUImageGlassSphereFilter) {
                ((GPUImageGlassSphereFilter) filter).setRadius(fraction);
            } else if (filter instanceof GPUImageSphereRefractionFilter) {
                ((GPUImageSphereRefractionFilter) filter).setRadius(fraction);
            } else if (filter instanceof GPUImageToonFilter) {
                ((GPUImageToonFilter) filter).setThreshold(fraction);
            } else if (filter instanceof GPUImageSmoothToonFilter) {
                ((GPUImageSmoothToonFilter) filter).setThreshold(fraction);
            } else if (filter instanceof GPUImageKuwaharaFilter) {
                ((GPUImageKuwaharaFilter) filter).setRadius(1 + (int) (fraction * 9f));
            } else if (filter instanceof GPUImageCrosshatchFilter) {
                ((GPUImageCrosshatchFilter) filter).setCrossHatchSpacing(0.01f + fraction * 0.05f);
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                ((GPUImageGaussianBlurFilter) filter).setBlurSize(fraction);
            } else if (filter instanceof GPUImageBoxBlurFilter) {
                ((GPUImageBoxBlurFilter) filter).setBlurSize(fraction * 2f);
            } else if (filter instanceof GPUImageBilateralBlurFilter) {
                ((GPUImageBilateralBlurFilter) filter).setDistanceNormalizationFactor(fraction * 15f);
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                ((GPUImageBulgeDistortionFilter) filter).setScale(fraction * 2f - 1f);
            } else if (filter instanceof GPUImageLuminanceThresholdFilter) {
                ((GPUImageLuminanceThresholdFilter) filter).setThreshold(fraction);
            } else {
                // Classes with no branch, including the plain GPUImageFilter and the type 1 group,
                // are left untouched.
                return false;
            }
            // Reached only after a branch has set its parameter; Adjuster's constructor stores
            // this result as adjustable.
            return true;
        }
    }
}
