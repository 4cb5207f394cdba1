package ixvelio.apq.removf.screen.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import billing.PlayBilling;
import editor.removeobject.listeners.ObjectTier;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.BottomToolsView;
import ixvelio.apq.removf.customview.SnapDrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveObjectActivityTest {
    private RemoveObjectActivity activity;

    /** Opens a white image with a red square (object "1", other) and a tall blue bar ("2", person). */
    private SnapDrawingView open() throws Exception {
        Bitmap image = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(30, 30, 80, 80, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(130, 40, 150, 130, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "remove_object_test.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveObjectActivity.class).setData(Uri.fromFile(file));
        activity = Robolectric.buildActivity(RemoveObjectActivity.class, intent).setup().get();
        waitFor(() -> activity.getViewModel().getDetectedObjects().getValue().getObjects() != null);
        return activity.binding.padView.binding.drawingView;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private View listRow(int index) {
        return ((RecyclerView) activity.findViewById(R.id.objects_recycler)).getChildAt(index);
    }

    /** Checks the red square in the list and taps Remove. */
    private void removeRed() throws Exception {
        listRow(0).performClick();
        activity.binding.actionButton.performClick();
        waitFor(() -> activity.getViewModel().history.hasChanges());
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void opensImageAndListsObjectsUnderOtherAndPeopleTabs() throws Exception {
        SnapDrawingView drawingView = open();
        assertEquals(2, activity.getViewModel().getDetectedObjects().getValue().getObjects().size());
        assertEquals(2, drawingView.objectRects.size());
        assertEquals("other 1", ((CheckBox) listRow(0)).getText().toString());
        activity.findViewById(R.id.tab_people).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.objectList.objectsAdapter.getItemCount());
        assertEquals("person 2", ((CheckBox) listRow(0)).getText().toString());
    }

    @Test
    public void selectsByMaskTapCheckboxAndSelectAll() throws Exception {
        SnapDrawingView drawingView = open();
        RectF bar = drawingView.masksById.get("2").getSecond();
        touch(drawingView, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY());
        touch(drawingView, MotionEvent.ACTION_UP, bar.centerX(), bar.centerY());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.objectList.objectsAdapter.selection.contains("2"));
        listRow(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2", "1"), activity.binding.padView.getSelectedIds());
        assertTrue(activity.binding.actionButton.isEnabled());
        activity.findViewById(R.id.select_all).performClick();
        assertEquals(List.of("2"), activity.binding.padView.getSelectedIds());
    }

    @Test
    public void manualBrushAndLassoStrokesUndoAndRedo() throws Exception {
        SnapDrawingView drawingView = open();
        activity.findViewById(R.id.tool_manual).performClick();
        activity.binding.bottomTools.onBrushSizeChanged.invoke(true, 30);
        assertEquals(View.VISIBLE, activity.binding.brushPreview.getVisibility());
        assertEquals(30, activity.binding.brushPreview.getLayoutParams().width);
        touch(drawingView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(drawingView, MotionEvent.ACTION_MOVE, 60, 40);
        touch(drawingView, MotionEvent.ACTION_UP, 90, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30f, drawingView.paths.get(0).width, 0f);
        assertTrue(activity.binding.actionButton.isEnabled());
        activity.binding.bottomTools.lassoToggle.performClick();
        assertTrue(drawingView.lassoMode);

        activity.binding.undoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawingView.paths.isEmpty());
        assertFalse(activity.binding.actionButton.isEnabled());
        activity.binding.redoButton.performClick();
        assertEquals(1, drawingView.paths.size());
    }

    @Test
    public void removesCheckedObjectAndKeepsImageWhenRemovalFails() throws Exception {
        SnapDrawingView drawingView = open();
        removeRed();
        Bitmap result = activity.binding.padView.getImageBitmap();
        assertEquals(Color.WHITE, result.getPixel(50, 50));
        assertEquals(Color.BLUE, result.getPixel(140, 100));
        assertEquals(1, activity.getViewModel().getObjectIds().getValue().size());

        // A lasso around the whole pad leaves nothing to fill from: the server fails.
        activity.findViewById(R.id.tool_manual).performClick();
        activity.binding.bottomTools.lassoToggle.performClick();
        int w = drawingView.getWidth();
        int h = drawingView.getHeight();
        touch(drawingView, MotionEvent.ACTION_DOWN, 0, 0);
        touch(drawingView, MotionEvent.ACTION_MOVE, w, 0);
        touch(drawingView, MotionEvent.ACTION_MOVE, w, h);
        touch(drawingView, MotionEvent.ACTION_MOVE, 0, h);
        touch(drawingView, MotionEvent.ACTION_UP, 0, 0);
        activity.binding.actionButton.performClick();
        waitFor(() -> drawingView.paths.isEmpty());
        assertEquals(activity.getString(R.string.toast_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertSame(result, activity.binding.padView.getImageBitmap());
        assertEquals(1, activity.getViewModel().history.undoStack.size());
    }

    @Test
    public void undoRedoRevertWithConfirmAndCancelJob() throws Exception {
        open();
        Bitmap original = activity.binding.padView.getImageBitmap();
        removeRed();
        Bitmap result = activity.binding.padView.getImageBitmap();
        activity.binding.undoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(original, activity.binding.padView.getImageBitmap());
        activity.binding.redoButton.performClick();
        waitFor(() -> activity.binding.padView.getImageBitmap() == result);

        activity.binding.revertButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.binding.padView.getImageBitmap() == original);
        assertFalse(activity.getViewModel().history.hasChanges());

        // Cancel while the removal runs: nothing changes and the loading dialog goes.
        listRow(0).performClick();
        activity.binding.actionButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        loading.findViewById(R.id.btnCancel).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertFalse(activity.getViewModel().history.hasChanges());
        assertSame(original, activity.binding.padView.getImageBitmap());
    }

    @Test
    public void saveAsksTheTierThenCountsAndShowsTheResultAndProSavesBest() throws Exception {
        open();
        removeRed();
        activity.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DownloadImageSelectionFragment");
        sheet.requireView().findViewById(R.id.btnTierNormal).performClick();
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_IMAGE_COUNT", 0));
        Uri saved = activity.getViewModel().getResultImage();
        assertTrue(new File(saved.getPath()).length() > 0);
        assertEquals("NORMAL", activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER));

        PlayBilling.setProForTest(true);
        try {
            activity.binding.saveButton.performClick();
            waitFor(() -> "BEST".equals(activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER)));
            assertEquals(2, activity.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_IMAGE_COUNT", 0));
        } finally {
            PlayBilling.setProForTest(false);
        }
    }

    @Test
    public void tutorialFeedbackMagicFillAndHighQualityRefresh() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.binding.tutorialView.getVisibility());
        activity.binding.tutorialSpotlight.performClick();
        assertEquals(View.GONE, activity.binding.tutorialView.getVisibility());
        assertEquals(BottomToolsView.Tool.MANUAL, activity.binding.bottomTools.selectedTool);
        assertNotNull(activity.findViewById(R.id.magic_fill_message));
        activity.findViewById(R.id.close_message).performClick();
        assertEquals(0, activity.binding.messageContainer.getChildCount());

        removeRed();
        assertTrue(activity.getViewModel().getRefreshState().getValue().getRequiresPremium());
        activity.findViewById(R.id.close_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.good));

        // Magic fill: the last removal is made again at the high tier, in its place.
        activity.binding.refreshButton.performClick();
        waitFor(() -> !activity.getViewModel().getRefreshState().getValue().getRequiresPremium());
        assertEquals(ObjectTier.HIGH, activity.getViewModel().getTier());
        assertEquals(1, activity.getViewModel().history.undoStack.size());
        activity.findViewById(R.id.good).performClick();
        assertEquals(0, activity.binding.messageContainer.getChildCount());
    }
}
