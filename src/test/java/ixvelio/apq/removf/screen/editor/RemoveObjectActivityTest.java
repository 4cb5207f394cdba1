/*
 * Drives RemoveObjectActivity on a generated 200x160 image. open() writes the image, builds the
 * activity, keeps the binding, view model and drawing pad in fields, and waits until detection has
 * filled the object list. Helpers act through real views and touches: listRow reads object rows,
 * stroke feeds touch sequences to the pad, removeRed checks the first object and waits for removal
 * to add history. waitFor pumps the looper and then fails if its condition never held; paid paths
 * set PlayBilling's pro flag and clear it in finally.
 */
package ixvelio.apq.removf.screen.editor;

import static org.junit.Assert.*;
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
import databinding.EditorBinding;
import editor.removeobject.listeners.ObjectTier;
import editor.removeobject.listeners.RemoveObjectViewModel;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.BottomToolsView;
import ixvelio.apq.removf.customview.SnapDrawingView;
import ixvelio.apq.removf.screen.TestImages;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;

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
    /**
     * Filled by open(), which every test calls first.
     */
    private RemoveObjectActivity activity;
    private EditorBinding b;
    private RemoveObjectViewModel vm;
    private SnapDrawingView pad;

    /** Opens a white image with a red square (object "1", other) and a tall blue bar ("2", person). */
    private void open() throws Exception {
        // A red square spanning 30 to 80 on both axes and a blue bar spanning x 130 to 150, y 40
        // to 130 on white; later probes at (50, 50) and (140, 100) fall inside them.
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
        b = activity.binding;
        vm = activity.getViewModel();
        pad = b.padView.binding.drawingView;
        // Detection runs off the main thread; list rows and masks exist only once the objects
        // value is non-null.
        waitFor(() -> vm.getDetectedObjects().getValue().getObjects() != null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idleUntil returns quietly on timeout, so the assert turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestImages.idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    private View listRow(int index) {
        return ((RecyclerView) activity.findViewById(R.id.objects_recycler)).getChildAt(index);
    }

    /** Checks the red square in the list and taps Remove. */
    private void removeRed() throws Exception {
        // Row 0 under the default tab is the red square; the wait ends once the removal has pushed
        // a history entry.
        listRow(0).performClick();
        b.actionButton.performClick();
        waitFor(() -> vm.history.hasChanges());
    }

    /** A finger down at the first point, through the others and up at the last. */
    private void stroke(float... xy) {
        // Coordinates come in pairs: the first pair is ACTION_DOWN, the last ACTION_UP, the rest
        // ACTION_MOVE. With one pair the first branch wins and only a down is sent, so a tap
        // passes the same point twice.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events go straight to the pad in its own view coordinates, with down time, event
            // time and meta state all 0.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        idle();
    }

    @Test
    public void opensImageAndListsObjectsUnderOtherAndPeopleTabs() throws Exception {
        open();
        // Two objects are detected; the default list labels the square other 1, and the people tab
        // lists only the bar, as person 2.
        assertEquals(2, pad.objectRects.size());
        assertEquals("other 1", ((CheckBox) listRow(0)).getText().toString());
        activity.findViewById(R.id.tab_people).performClick();
        idle();
        assertEquals(1, b.objectList.objectsAdapter.getItemCount());
        assertEquals("person 2", ((CheckBox) listRow(0)).getText().toString());
    }

    @Test
    public void selectsByMaskTapCheckboxAndSelectAll() throws Exception {
        open();
        // Tapping the centre of object 2's mask rectangle, the second value of its entry, selects
        // it in the list.
        RectF bar = pad.masksById.get("2").getSecond();
        stroke(bar.centerX(), bar.centerY(), bar.centerX(), bar.centerY());
        assertTrue(b.objectList.objectsAdapter.selection.contains("2"));
        listRow(0).performClick();
        // Selection keeps the order of picking: 2 by tap, then 1 by checkbox.
        assertEquals(List.of("2", "1"), b.padView.getSelectedIds());
        assertTrue(b.actionButton.isEnabled());
        activity.findViewById(R.id.select_all).performClick();
        assertEquals(List.of("2"), b.padView.getSelectedIds());
    }

    @Test
    public void manualBrushAndLassoStrokesUndoAndRedo() throws Exception {
        open();
        activity.findViewById(R.id.tool_manual).performClick();
        idle();
        // The brush-size callback is invoked directly; the preview width follows the size in
        // pixels, and the next path records width 30.
        b.bottomTools.onBrushSizeChanged.invoke(true, 30);
        assertEquals(30, b.brushPreview.getLayoutParams().width);
        stroke(10, 10, 60, 40, 90, 40);
        assertEquals(30f, pad.paths.get(0).width, 0f);
        assertTrue(b.actionButton.isEnabled());
        b.bottomTools.lassoToggle.performClick();
        assertTrue(pad.lassoMode);
        // Undo removes the one manual path and disables the action button, as nothing is left to
        // act on; redo brings the path back.
        activity.findViewById(R.id.undo_button).performClick();
        idle();
        assertTrue(pad.paths.isEmpty());
        assertFalse(b.actionButton.isEnabled());
        b.redoButton.performClick();
        assertEquals(1, pad.paths.size());
    }

    @Test
    public void removesCheckedObjectAndKeepsImageWhenRemovalFails() throws Exception {
        open();
        removeRed();
        Bitmap result = b.padView.getImageBitmap();
        assertEquals(Color.WHITE, result.getPixel(50, 50));
        assertEquals(Color.BLUE, result.getPixel(140, 100));

        // A lasso around the whole pad leaves nothing to fill from: the server fails.
        activity.findViewById(R.id.tool_manual).performClick();
        b.bottomTools.lassoToggle.performClick();
        // Five points trace the pad's edges and close at the origin.
        stroke(0, 0, pad.getWidth(), 0, pad.getWidth(), pad.getHeight(), 0, pad.getHeight(), 0, 0);
        b.actionButton.performClick();
        // The failed job clears the strokes; the shown bitmap must then be the very same object as
        // before.
        waitFor(() -> pad.paths.isEmpty());
        assertEquals(activity.getString(R.string.toast_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertSame(result, b.padView.getImageBitmap());
    }

    @Test
    public void undoRedoRevertWithConfirmAndCancelJob() throws Exception {
        open();
        // Bitmaps are compared by identity: undo must show the original object, redo the result
        // object, and revert, after its positive confirm, the original again.
        Bitmap original = b.padView.getImageBitmap();
        removeRed();
        Bitmap result = b.padView.getImageBitmap();
        activity.findViewById(R.id.undo_button).performClick();
        idle();
        assertSame(original, b.padView.getImageBitmap());
        b.redoButton.performClick();
        waitFor(() -> b.padView.getImageBitmap() == result);

        b.revertButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> b.padView.getImageBitmap() == original);

        // Cancel while the removal runs: nothing changes and the loading dialog goes.
        listRow(0).performClick();
        b.actionButton.performClick();
        // The latest dialog is the loading dialog the action shows; its cancel button stops the
        // job.
        Dialog loading = ShadowDialog.getLatestDialog();
        loading.findViewById(R.id.btnCancel).performClick();
        // A short real-time pause lets work on other threads post back before the looper is idled.
        Thread.sleep(200);
        idle();
        assertFalse(loading.isShowing());
        // The cancelled removal added no history entry.
        assertFalse(vm.history.hasChanges());
    }

    @Test
    public void saveAsksTheTierCountsAndKeepsTheResultProSavesBest() throws Exception {
        open();
        removeRed();
        // For an unpaid user save opens the tier sheet; NORMAL then saves, counts one saved image
        // under snap_edit, writes a non-empty result file and records the tier as an extra on the
        // activity's own Intent.
        b.saveButton.performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DownloadImageSelectionFragment");
        sheet.requireView().findViewById(R.id.btnTierNormal).performClick();
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_IMAGE_COUNT", 0));
        assertTrue(new File(vm.getResultImage().getPath()).length() > 0);
        assertEquals("NORMAL", activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER));

        // With the pro flag set the test taps no sheet and only waits for the BEST tier to be
        // recorded.
        PlayBilling.setProForTest(true);
        try {
            b.saveButton.performClick();
            waitFor(() -> "BEST".equals(activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER)));
        } finally {
            PlayBilling.setProForTest(false);
        }
    }

    @Test
    public void tutorialFeedbackMagicFillAndHighQualityRefresh() throws Exception {
        open();
        // The tutorial shows on first open; its spotlight hides it, picks the manual tool and
        // shows the magic fill message, which close_message removes.
        assertEquals(View.VISIBLE, b.tutorialView.getVisibility());
        b.tutorialSpotlight.performClick();
        assertEquals(View.GONE, b.tutorialView.getVisibility());
        assertEquals(BottomToolsView.Tool.MANUAL, b.bottomTools.selectedTool);
        assertNotNull(activity.findViewById(R.id.magic_fill_message));
        activity.findViewById(R.id.close_message).performClick();
        assertEquals(0, b.messageContainer.getChildCount());

        removeRed();
        // After a removal at the default tier, refresh needs premium and a feedback message
        // appears; closing it leaves no good button.
        assertTrue(vm.getRefreshState().getValue().getRequiresPremium());
        activity.findViewById(R.id.close_message).performClick();
        idle();
        assertNull(activity.findViewById(R.id.good));

        // Magic fill (paid): the last removal is made again at the high tier, in its place.
        PlayBilling.setProForTest(true);
        try {
            b.refreshButton.performClick();
            waitFor(() -> !vm.getRefreshState().getValue().getRequiresPremium());
        } finally {
            PlayBilling.setProForTest(false);
        }
        // The paid refresh redoes the last removal at HIGH in place of its entry, so one undo step
        // remains, and good dismisses the feedback message.
        assertEquals(ObjectTier.HIGH, vm.getTier());
        assertEquals(1, vm.history.undoStack.size());
        activity.findViewById(R.id.good).performClick();
        assertEquals(0, b.messageContainer.getChildCount());
    }

    @Test
    public void strokesAndUndoneStrokesFollowTheImageWhenAiDetectRefitsThePad() throws Exception {
        open();
        activity.findViewById(R.id.tool_manual).performClick();
        b.bottomTools.lassoToggle.performClick();
        idle();
        // The red square grown by 3 pixels on each side in image coordinates, mapped into pad
        // coordinates through the pad's draw matrix.
        RectF red = new RectF(27, 27, 83, 83);
        pad.drawMatrix.mapRect(red);
        // The left half lassoed and kept, the right half lassoed and undone.
        stroke(red.left, red.top, red.centerX(), red.top, red.centerX(), red.bottom, red.left, red.bottom, red.left, red.top);
        stroke(red.centerX(), red.top, red.right, red.top, red.right, red.bottom, red.centerX(), red.bottom, red.centerX(), red.top);
        activity.findViewById(R.id.undo_button).performClick();
        // Switching to auto refits the pad; redo must bring the undone right half back in image
        // terms, so after removal (35, 79) and (75, 79), on the square's bottom row, are both
        // white.
        activity.findViewById(R.id.tool_auto).performClick();
        idle();
        b.redoButton.performClick();
        b.actionButton.performClick();
        waitFor(() -> vm.history.hasChanges());
        assertEquals(Color.WHITE, b.padView.getImageBitmap().getPixel(35, 79));
        assertEquals(Color.WHITE, b.padView.getImageBitmap().getPixel(75, 79));
    }

    @Test
    public void magicFillIsFinerThanTheDefaultTierAndBestSavesFullQuality() throws Exception {
        open();
        activity.findViewById(R.id.tool_manual).performClick();
        idle();
        // A horizontal stroke through the bar's centre, reaching 30 pixels past each side of its
        // mask.
        RectF bar = pad.masksById.get("2").getSecond();
        stroke(bar.left - 30, bar.centerY(), bar.right + 30, bar.centerY());
        b.actionButton.performClick();
        waitFor(() -> vm.history.hasChanges());
        Bitmap normal = b.padView.getImageBitmap();
        b.saveButton.performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DownloadImageSelectionFragment");
        sheet.requireView().findViewById(R.id.btnTierNormal).performClick();
        waitFor(() -> "NORMAL".equals(activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER)));
        // The NORMAL file size is the baseline that the BEST save must exceed.
        long normalBytes = new File(vm.getResultImage().getPath()).length();
        PlayBilling.setProForTest(true);
        try {
            b.saveButton.performClick();
            waitFor(() -> "BEST".equals(activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER)));
            assertTrue(new File(vm.getResultImage().getPath()).length() > normalBytes);
            // A paid refresh reruns the removal; the wait needs a new bitmap object, and sameAs
            // then checks that its pixels differ from the normal result.
            b.refreshButton.performClick();
            waitFor(() -> vm.history.hasChanges() && b.padView.getImageBitmap() != normal);
        } finally {
            PlayBilling.setProForTest(false);
        }
        assertFalse(normal.sameAs(b.padView.getImageBitmap()));
    }

    @Test
    public void unpaidUserGetsThePremiumPlanForBestAndMagicFillPaidUserNoDiamond() throws Exception {
        open();
        removeRed();
        Bitmap result = b.padView.getImageBitmap();
        // Unpaid, refresh and the BEST tier each start PremiumPlanActivity, so two starts are
        // popped, and neither changes the image, the tier or the saved-tier extra.
        assertTrue(vm.getRefreshState().getValue().getRequiresPremium());
        b.refreshButton.performClick();
        b.saveButton.performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DownloadImageSelectionFragment");
        sheet.requireView().findViewById(R.id.btnTierBest).performClick();
        idle();
        for (int i = 0; i < 2; i++) {
            assertEquals(PremiumPlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertSame(result, b.padView.getImageBitmap());
        assertEquals(ObjectTier.NORMAL, vm.getTier());
        assertNull(activity.getIntent().getStringExtra(RemoveObjectActivity.EXTRA_SAVED_TIER));

        PlayBilling.setProForTest(true);
        try {
            // Paid, undoing and removing again leaves refresh not needing premium.
            activity.findViewById(R.id.undo_button).performClick();
            idle();
            removeRed();
            assertFalse(vm.getRefreshState().getValue().getRequiresPremium());
        } finally {
            PlayBilling.setProForTest(false);
        }
    }
}
