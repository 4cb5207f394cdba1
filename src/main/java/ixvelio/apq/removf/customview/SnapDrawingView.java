/*
 * A touch layer that keeps two kinds of selection: mask ids toggled by tapping object boxes, and
 * strokes drawn while drawingEnabled is set. Touch down starts a stroke or records a tap point,
 * move extends the stroke, and up either commits the stroke and clears the redo stack, or toggles
 * the first box under a short tap. onDraw paints the boxes, the committed strokes and the stroke
 * in progress, while buildMask and refreshMask reuse drawStrokes to paint the same strokes in
 * white into bitmaps.
 */
package ixvelio.apq.removf.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The drawing layer of the pad: boxes and masks of detected objects (tap to select), and brush or
 * lasso strokes in manual mode. Coordinates of strokes are view coordinates; drawMatrix maps image
 * coordinates to the view.
 */
public class SnapDrawingView extends View {
    /** One stroke: its path, brush width and whether it was drawn as a lasso (filled). */
    public static final class DrawPath {
        public final Path path = new Path();
        /**
         * Not final, because fitImage rescales it whenever the image is refitted.
         */
        public float width;
        public final boolean lasso;

        public DrawPath(float width, boolean lasso) {
            this.width = width;
            this.lasso = lasso;
        }
    }

    public final ArrayList<DrawPath> paths = new ArrayList<>();
    /**
     * Undone strokes; committing any new stroke empties it.
     */
    public final Stack<DrawPath> redoPaths = new Stack<>();
    @SuppressWarnings("rawtypes")
    public Function0 onPathsChanged;
    /** Called with a mask id and its new selected flag when a box is tapped. */
    @SuppressWarnings("rawtypes")
    public Function2 onMaskSelected;
    public final ArrayList<Bitmap> masks = new ArrayList<>();
    public Bitmap currentMask;
    /**
     * Keys are untyped; IxveLioPadView reads only the keys that are ObjectModel.
     */
    public final LinkedHashMap<Object, RectF> objectRects = new LinkedHashMap<>();
    public final Matrix drawMatrix = new Matrix();
    /**
     * Per id, an object mask bitmap and its box; onDraw and tapAt use the box as given, with no
     * matrix, so it is in view coordinates.
     */
    public final LinkedHashMap<String, Pair<Bitmap, RectF>> masksById = new LinkedHashMap<>();
    /**
     * Restricts drawing and tapping to these ids; while empty, every box counts.
     */
    public final ArrayList<String> objectIds = new ArrayList<>();
    /**
     * Kept in selection order, which buildMask and getSelectedObjectTypes follow.
     */
    public final ArrayList<String> selectedMaskIds = new ArrayList<>();
    public boolean lassoMode;
    public boolean drawingEnabled;
    public float brushSize = 40f;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawPath drawing;
    private float downX;
    private float downY;

    public SnapDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(3f);
        boxPaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0x66FF3D71);
        strokePaint.setColor(0x99FF3D71);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Rebuilds currentMask from the strokes (view coordinates); null when there are none. */
    public void refreshMask() {
        // With no strokes, or before layout, the mask becomes null; createBitmap would reject a
        // zero width or height.
        if (paths.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            currentMask = null;
            return;
        }
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(mask), Color.WHITE);
        currentMask = mask;
    }

    /** The removal mask in image coordinates: selected object masks plus the strokes. */
    public Bitmap buildMask(int imageWidth, int imageHeight) {
        Bitmap mask = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        // Starts all black; selected masks and strokes are painted over it in white or as given.
        canvas.drawColor(Color.BLACK);
        for (String id : selectedMaskIds) {
            Pair<Bitmap, RectF> entry = masksById.get(id);
            if (entry != null && entry.getFirst() != null) {
                // Each selected mask is stretched over the whole image, whatever its own size; ids
                // missing from masksById are skipped.
                canvas.drawBitmap(entry.getFirst(), null, new RectF(0, 0, imageWidth, imageHeight), null);
            }
        }
        Matrix toImage = new Matrix();
        // The inverse of drawMatrix takes view-coordinate strokes into image pixels. For a
        // 2000x1000 image in a 1000x1000 view, drawMatrix scales by 0.5 and shifts down 250, so a
        // stroke point at view (500, 500) lands at image (1000, 500), and a 40 px brush becomes 80
        // px wide.
        drawMatrix.invert(toImage);
        canvas.concat(toImage);
        drawStrokes(canvas, Color.WHITE);
        return mask;
    }

    public boolean hasSelection() {
        // True with any selected id or committed stroke, even an id that has no mask entry.
        return !selectedMaskIds.isEmpty() || !paths.isEmpty();
    }

    private void drawStrokes(Canvas canvas, int color) {
        // The previous colour is restored so that the white used for masks never carries over to
        // the on-screen stroke in progress.
        int old = strokePaint.getColor();
        strokePaint.setColor(color);
        for (DrawPath p : paths) {
            // Lasso strokes are filled as well as outlined, so the area they enclose is covered.
            strokePaint.setStyle(p.lasso ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            strokePaint.setStrokeWidth(p.width);
            canvas.drawPath(p.path, strokePaint);
        }
        strokePaint.setColor(old);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map.Entry<String, Pair<Bitmap, RectF>> entry : masksById.entrySet()) {
            RectF rect = entry.getValue().getSecond();
            // Ids outside a non-empty objectIds are neither drawn here nor tappable in tapAt.
            if (!objectIds.isEmpty() && !objectIds.contains(entry.getKey())) {
                continue;
            }
            if (selectedMaskIds.contains(entry.getKey())) {
                canvas.drawRect(rect, selectedPaint);
            }
            canvas.drawRect(rect, boxPaint);
        }
        drawStrokes(canvas, 0x99FF3D71);
        if (drawing != null) {
            // A stroke in progress is only outlined, even in lasso mode; it is filled once
            // committed.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(drawing.width);
            canvas.drawPath(drawing.path, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if (drawingEnabled) {
                    // Lasso outlines use a fixed 4 px width; brush strokes take brushSize.
                    drawing = new DrawPath(lassoMode ? 4f : brushSize, lassoMode);
                    drawing.path.moveTo(x, y);
                }
                // Claiming ACTION_DOWN is what lets the move and up events of the gesture reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    drawing.path.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // While drawing is enabled, a gesture always becomes a stroke and never a tap.
                if (drawing != null) {
                    drawing.path.lineTo(x, y);
                    if (drawing.lasso) {
                        drawing.path.close();
                    }
                    paths.add(drawing);
                    redoPaths.clear();
                    drawing = null;
                    invalidate();
                    if (onPathsChanged != null) {
                        onPathsChanged.invoke();
                    }
                } else if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                    tapAt(x, y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tapAt(float x, float y) {
        // Boxes are tried in insertion order and only the first hit is toggled, so where boxes
        // overlap the earlier one wins.
        for (Map.Entry<String, Pair<Bitmap, RectF>> entry : masksById.entrySet()) {
            String id = entry.getKey();
            if ((objectIds.isEmpty() || objectIds.contains(id)) && entry.getValue().getSecond().contains(x, y)) {
                boolean selected = !selectedMaskIds.contains(id);
                if (selected) {
                    selectedMaskIds.add(id);
                } else {
                    selectedMaskIds.remove(id);
                }
                invalidate();
                if (onMaskSelected != null) {
                    onMaskSelected.invoke(id, selected);
                }
                return;
            }
        }
    }
}
