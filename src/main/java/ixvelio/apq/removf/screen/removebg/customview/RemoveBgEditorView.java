/*
 * Inflates the editor layout into itself and passes image, mask, brush mode and background
 * settings straight to the brush view. It owns a RatioEpoxyController that the constructor fills
 * with six fixed ratios; startCrop shows that row and forwards the next pick. setOnBitmapSaved and
 * saveImage take a callback and give it the rendered result from a posted runnable.
 */
package ixvelio.apq.removf.screen.removebg.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;

import databinding.RemoveBgEditorViewBinding;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.removebg.crop.RatioEpoxyController;
import ixvelio.apq.removf.screen.removebg.crop.RatioItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The remove-background editor: the brush view over the cut-out image, and the crop ratio row.
 * Saving renders the edited cut-out and hands it to the callback on the next frame.
 */
public class RemoveBgEditorView extends FrameLayout {
    /** Told the ratio the user picks. */
    public interface CropListener {
        void onCropSelected(RatioItem item);
    }

    /**
     * Public, so callers can reach the child views directly.
     */
    public final RemoveBgEditorViewBinding binding;
    private final RatioEpoxyController ratioController = new RatioEpoxyController();
    private Function1<? super Bitmap, Unit> onBitmapSaved;

    public RemoveBgEditorView(Context context) {
        this(context, null);
    }

    public RemoveBgEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated layout under this frame.
        binding = RemoveBgEditorViewBinding.inflate(LayoutInflater.from(context), this);
        binding.ratioList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.ratioList.setAdapter(ratioController.getAdapter());
        // The first item's 0:0 ratio makes RatioItem.cropRect return the whole image; the ids are
        // distinct, as the controller's model ids need.
        ratioController.setItems(Arrays.asList(
                new RatioItem("original", context.getString(R.string.remove_bg_ratio_original), 0, 0),
                new RatioItem("1_1", "1:1", 1, 1),
                new RatioItem("4_5", "4:5", 4, 5),
                new RatioItem("3_4", "3:4", 3, 4),
                new RatioItem("16_9", "16:9", 16, 9),
                new RatioItem("9_16", "9:16", 9, 16)));
    }

    public void setInitialImageBitmap(Bitmap bitmap) {
        binding.brushImageView.setImage(bitmap);
    }

    public void setMaskBitmap(Bitmap bitmap) {
        binding.brushImageView.setMask(bitmap);
    }

    public void setBrushMode(int mode) {
        binding.brushImageView.setBrushMode(mode);
    }

    public void setBackgroundFill(Integer color) {
        binding.brushImageView.setBackgroundFill(color);
    }

    /** Sets the callback and renders the edited image for it on the next frame. */
    public void setOnBitmapSaved(Function1<? super Bitmap, Unit> callback) {
        onBitmapSaved = callback;
        // The runnable reads the field when it runs, so if the callback is replaced first, the
        // newer one gets the bitmap; every call posts, so two quick calls both deliver to the
        // latest callback. With no image or mask, the callback receives null.
        post(() -> {
            Function1<? super Bitmap, Unit> saved = onBitmapSaved;
            if (saved != null) {
                saved.invoke(binding.brushImageView.renderResult());
            }
        });
    }

    public void saveImage(Function1<? super Bitmap, Unit> callback) {
        setOnBitmapSaved(callback);
    }

    /** Shows the ratio row; a picked ratio hides it and goes to the listener. */
    public void startCrop(CropListener listener) {
        binding.ratioList.setVisibility(View.VISIBLE);
        // Each call replaces the controller's listener, and the row is hidden before the listener
        // runs; the listener stays set after the pick.
        ratioController.setListener(item -> {
            binding.ratioList.setVisibility(View.GONE);
            listener.onCropSelected(item);
            return Unit.INSTANCE;
        });
    }
}
