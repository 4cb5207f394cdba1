/*
 * Keeps a source image, its mask and a list of brush strokes, and combines them again on every
 * draw. renderMask applies the strokes to a copy of the mask; renderResult cuts the image with
 * that mask and can lay it over a solid colour; onDraw fits the result into the view. Touch points
 * go through the inverse of the fit matrix, so strokes are stored in image pixels and stay in
 * place at any view size. Setting a different image drops all strokes and the redo stack, and
 * onHistoryChanged receives both lists after each finished stroke.
 */
package ixvelio.apq.removf.screen.removebg.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the image cut out by its mask over the chosen background, and lets the user erase or
 * restore parts of the mask with brush strokes (kept in image coordinates, with a redo stack).
 */
public class BrushImageView extends View {
    public static final int MODE_ERASE = 0;
    public static final int MODE_RESTORE = 1;

    /** One brush stroke in image coordinates. */
    public static final class Stroke {
        public final Path path;
        public final int mode;
        public final float size;

        public Stroke(Path path, int mode, float size) {
            this.path = path;
            this.mode = mode;
            this.size = size;
        }
    }

    /**
     * Kept in drawing order; renderMask replays them first to last, so a later stroke wins where
     * strokes overlap. The same list object is passed to onHistoryChanged.
     */
    public final ArrayList<Stroke> paths = new ArrayList<>();
    /**
     * Cleared when a stroke starts and when a new image is set; no code in this view pushes onto
     * it.
     */
    public final Stack<Stroke> redoStack = new Stack<>();
    public Function2<List<Stroke>, Stack<Stroke>, Unit> onHistoryChanged;

    private Bitmap image;
    private Bitmap mask;
    /**
     * null means no background, and renderResult then returns the transparent cut-out.
     */
    private Integer backgroundColor;
    private int brushMode = MODE_ERASE;
    /**
     * In view pixels; each stroke stores it divided by the image-to-view scale at touch down.
     */
    private float brushSize = 40f;
    /**
     * Non-null only from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so a MOVE without a DOWN
     * adds nothing.
     */
    private Path currentPath;
    private final Matrix imageToView = new Matrix();
    private final Matrix viewToImage = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BrushImageView(Context context) {
        this(context, null);
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHistoryChanged(Function2<List<Stroke>, Stack<Stroke>, Unit> listener) {
        this.onHistoryChanged = listener;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap bitmap) {
        // Compared by reference, so passing the same bitmap again keeps the strokes and only
        // redraws.
        if (bitmap != image) {
            image = bitmap;
            paths.clear();
            redoStack.clear();
        }
        invalidate();
    }

    public void setMask(Bitmap bitmap) {
        mask = bitmap;
        invalidate();
    }

    public void setBrushMode(int mode) {
        brushMode = mode;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBackgroundFill(Integer color) {
        backgroundColor = color;
        invalidate();
    }

    /** The mask with every stroke applied, or null before an image and mask are set. */
    public Bitmap renderMask() {
        if (image == null || mask == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The mask is stretched to the image size, so a mask of another size still lines up with
        // strokes in image pixels.
        canvas.drawBitmap(mask, null, new RectF(0, 0, out.getWidth(), out.getHeight()), bitmapPaint);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke stroke : paths) {
            strokePaint.setStrokeWidth(stroke.size);
            strokePaint.setColor(0xFFFFFFFF);
            // Erase clears pixels to transparent, and restore writes opaque white with SRC; the
            // mask's alpha is what later cuts the image.
            strokePaint.setXfermode(new PorterDuffXfermode(
                    stroke.mode == MODE_ERASE ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
            canvas.drawPath(stroke.path, strokePaint);
        }
        return out;
    }

    /** The image cut out by the edited mask over the background colour, if one is chosen. */
    public Bitmap renderResult() {
        Bitmap editedMask = renderMask();
        if (editedMask == null) {
            return null;
        }
        Bitmap cutout = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cutout);
        canvas.drawBitmap(image, 0, 0, null);
        Paint maskPaint = new Paint();
        // DST_IN keeps the image only where the mask is opaque, multiplying each pixel's alpha by
        // the mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(editedMask, 0, 0, maskPaint);
        if (backgroundColor == null) {
            return cutout;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas outCanvas = new Canvas(out);
        // The colour is filled first and the cut-out goes over it, so erased areas show the
        // colour.
        outCanvas.drawColor(backgroundColor);
        outCanvas.drawBitmap(cutout, 0, 0, null);
        return out;
    }

    private void updateMatrix() {
        imageToView.reset();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            // Fits the image into the view at its own aspect, centred. Example: a 2000x1000 image
            // in a 1000x1000 view scales by 0.5 and is moved 250 px down.
            imageToView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // With no image or no size the matrix stays identity, so its inverse is identity and touch
        // points map one to one.
        imageToView.invert(viewToImage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        // The matrix is rebuilt before every draw and every touch, so it follows size changes with
        // no layout hook.
        updateMatrix();
        // With a mask, the full cut-out is rebuilt on every draw, so each new point of a stroke
        // shows at once.
        Bitmap shown = mask != null ? renderResult() : image;
        canvas.drawBitmap(shown, imageToView, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves ACTION_DOWN unclaimed, so the view gets no further events of that
        // gesture.
        if (image == null || mask == null) {
            return false;
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(point[0], point[1]);
                // mapRadius(1) gives the view pixels per image pixel, and dividing by it keeps the
                // stroke as wide on screen as brushSize. Example: at 0.5 scale a 40 px brush is
                // stored as 80 image pixels; a zero scale falls back to 1.
                float scale = imageToView.mapRadius(1f);
                // The stroke joins the list at touch down, so it is drawn while the finger is
                // still moving.
                paths.add(new Stroke(currentPath, brushMode, brushSize / (scale > 0 ? scale : 1f)));
                redoStack.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(point[0], point[1]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(point[0], point[1]);
                    invalidate();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // UP falls through to here, so both UP and CANCEL end the current path and report
                // the history.
                currentPath = null;
                if (onHistoryChanged != null) {
                    onHistoryChanged.invoke(paths, redoStack);
                }
                return true;
            default:
                return false;
        }
    }
}
