/*
 * Robolectric tests, with native graphics so that real pixel values can be read back, that drive
 * the remove-background screen end to end. open writes or picks an image, starts the activity with
 * it as intent data and waits until save is enabled. Tests then probe the brush view's mask and
 * rendered result pixel by pixel, press buttons by id, and follow the flow into the tier sheet and
 * result screen or into the photo editor.
 */
package ixvelio.apq.removf.screen.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.TestImages;
import ixvelio.apq.removf.screen.photoeditor.EditorActivity;
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBackgroundActivityTest {
    /**
     * Both fields are set by open and read by every helper, so each test must call open first.
     */
    private RemoveBackgroundActivity activity;
    private BrushImageView brush;

    /** Opens the screen on a 40x30 green photo with a red subject at (10..29, 8..21). */
    private void open() throws Exception {
        // The subject covers x 10 to 29 and y 8 to 21. The probes (20,15) fall inside it and (1,1)
        // falls on the green background, giving the kept and removed cases.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        for (int x = 10; x < 30; x++) {
            for (int y = 8; y < 22; y++) {
                image.setPixel(x, y, Color.RED);
            }
        }
        // The fixed name subject.png is what the edit test later finds at the end of the path
        // extra.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "subject.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open(file);
    }

    private void open(File file) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveBackgroundActivity.class)
                .setData(Uri.fromFile(file));
        activity = Robolectric.buildActivity(RemoveBackgroundActivity.class, intent).setup().get();
        brush = activity.findViewById(R.id.brush_image_view);
        View save = activity.findViewById(R.id.save_button);
        // An enabled save button is taken as the sign that loading and the first cut-out are done,
        // and every later pixel assert depends on that.
        idleUntil(save::isEnabled);
    }

    /**
     * The assert makes a wait that ended without its condition fail here, instead of failing later
     * on a misleading pixel check.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        TestImages.idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads alpha from the mask at image coordinates: 0 means the pixel is cut away and 255 means
     * it is kept.
     */
    private int maskAlpha(int x, int y) {
        return Color.alpha(brush.renderMask().getPixel(x, y));
    }

    /**
     * Only direct TextView children are matched. If none has the text, an AssertionError naming
     * that text is thrown.
     */
    private View childWithText(int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Tags are matched by identity or by equals, so a null tag finds the row without a tag, and
     * Color.BLACK, boxed as an Integer, matches by value.
     */
    private View childWithTag(Object tag) {
        ViewGroup list = activity.findViewById(R.id.background_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.getTag() == tag || (tag != null && tag.equals(child.getTag()))) {
                return child;
            }
        }
        throw new AssertionError(tag);
    }

    /**
     * Takes the first child of the nav host as the current screen, which assumes that it holds
     * only one fragment.
     */
    private Fragment editorFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_remove_bg);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void opensImageFromIntentAndShowsEditorWithCutOut() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editor_view).getVisibility());
        assertEquals(0, maskAlpha(1, 1));
        assertEquals(255, maskAlpha(20, 15));
    }

    @Test
    public void brushStrokeErasesThenUndoRedoAndReset() throws Exception {
        open();
        // The view's centre is taken to map to image point (20,15), inside the subject. Without a
        // layout, those image coordinates are used directly.
        float x = brush.getWidth() > 0 ? brush.getWidth() / 2f : 20;
        float y = brush.getHeight() > 0 ? brush.getHeight() / 2f : 15;
        long t = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 1, y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 1, y, 0));
        assertEquals(0, maskAlpha(20, 15));

        click(R.id.btn_undo);
        assertEquals(255, maskAlpha(20, 15));
        click(R.id.btn_redo);
        assertEquals(0, maskAlpha(20, 15));
        // Reset restores the full mask and also empties the redo stack, so a redo after a reset
        // has nothing to apply.
        click(R.id.btn_reset);
        assertEquals(255, maskAlpha(20, 15));
        assertTrue(brush.redoStack.isEmpty());
    }

    @Test
    public void strokeReachesWhereTheFingerIsLifted() throws Exception {
        open();
        // The 40x30 image is fitted at the smaller axis ratio, so one image pixel spans scale view
        // pixels. Lifting 8 times scale to the right of the centre means image x 20 plus 8, which
        // is 28.
        float scale = Math.min(brush.getWidth() / 40f, brush.getHeight() / 30f);
        float x = brush.getWidth() / 2f, y = brush.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There is no MOVE between down and up, so the erase must still reach the lift point,
        // which the check at x 28 proves.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x + 8 * scale, y, 0));
        assertEquals(0, maskAlpha(28, 15));
    }

    @Test
    public void cropToRatioThenBackToOriginal() throws Exception {
        open();
        click(R.id.btn_crop);
        View ratios = activity.findViewById(R.id.ratio_list);
        assertEquals(View.VISIBLE, ratios.getVisibility());

        // On a 40x30 image, 1:1 crops to the largest square, 30 by 30, set by the shorter side.
        childWithText(R.id.ratio_list, "1:1").performClick();
        // The crop completes asynchronously, so the test waits on the new width instead of idling
        // once.
        idleUntil(() -> brush.getImage().getWidth() == 30);
        assertEquals(30, brush.getImage().getHeight());
        assertEquals(View.GONE, ratios.getVisibility());

        click(R.id.btn_crop);
        // Original undoes the crop back to the full 40 by 30.
        childWithText(R.id.ratio_list, activity.getString(R.string.remove_bg_ratio_original)).performClick();
        idleUntil(() -> brush.getImage().getWidth() == 40);
        assertEquals(30, brush.getImage().getHeight());
    }

    @Test
    public void backgroundColourThenNoneWithHistory() throws Exception {
        open();
        // A black background fills the cut-away area at (1,1), while the subject pixel stays red.
        childWithTag(Color.BLACK).performClick();
        assertEquals(Color.BLACK, brush.renderResult().getPixel(1, 1));
        assertEquals(Color.RED, brush.renderResult().getPixel(20, 15));

        // Drains what the first pick posted before the second pick is made.
        shadowOf(Looper.getMainLooper()).idle();
        childWithTag(null).performClick();
        assertEquals(0, Color.alpha(brush.renderResult().getPixel(1, 1)));

        // Background picks share the undo history with brush strokes.
        click(R.id.btn_undo);
        assertEquals(Color.BLACK, brush.renderResult().getPixel(1, 1));
        click(R.id.btn_redo);
        assertEquals(0, Color.alpha(brush.renderResult().getPixel(1, 1)));
    }

    @Test
    public void ordinaryPhotoLosesSkyAndGroundKeepsDiscAndFigure() throws Exception {
        // Both corner probes are expected to be cut away and the three inner probes kept, and
        // black must then show at a corner.
        open(TestImages.photo("ordinary.png"));
        assertEquals(0, maskAlpha(5, 5));
        assertEquals(0, maskAlpha(395, 290));
        assertEquals(255, maskAlpha(100, 230));
        assertEquals(255, maskAlpha(295, 200));
        assertEquals(255, maskAlpha(295, 130));
        childWithTag(Color.BLACK).performClick();
        assertEquals(Color.BLACK, brush.renderResult().getPixel(5, 5));
    }

    @Test
    public void saveThroughTierSheetShowsResultAndCounts() throws Exception {
        open();
        // Without a watched ad, the action button shows a snackbar instead of acting.
        click(R.id.btn_action);
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.toast_not_watch_ads), snack.getText().toString());

        // Save opens a tier sheet as a child dialog of the editor fragment, and the free button
        // runs the save.
        click(R.id.save_button);
        DialogFragment tiers = (DialogFragment) editorFragment().getChildFragmentManager()
                .findFragmentByTag("DownloadEnhanceImageFragment");
        tiers.requireView().findViewById(R.id.btnFree).performClick();
        NavController nav = NavHostFragment.findNavController(editorFragment());
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.imageResultFragment);

        assertEquals(activity.getString(R.string.toast_saved), ShadowToast.getTextOfLatestToast());
        Context app = RuntimeEnvironment.getApplication();
        // Both counters go from their default of 0 to 1 after one free save.
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0));
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("FREE_SAVE_COUNT", 0));
        // The result screen gets the saved file through its "uri" argument. The PNG keeps
        // transparency where the background was removed.
        Uri saved = nav.getCurrentBackStackEntry().getArguments().getParcelable("uri");
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(0, Color.alpha(result.getPixel(1, 1)));
        assertEquals(Color.RED, result.getPixel(20, 15));
        assertTrue(((ImageView) activity.findViewById(R.id.result_image)).getDrawable() != null);
    }

    @Test
    public void editOpensPhotoEditorOnCutOut() throws Exception {
        open();
        click(R.id.btn_edit);
        // The editor is started asynchronously, so the test waits for a started intent.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("path").endsWith("subject.png"));

        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
        // The path extra ends with the opened file's name, yet the image the editor's view model
        // points to is already cut out: transparent at (1,1) and red at (20,15).
        Bitmap cutOut = BitmapFactory.decodeFile(editor.getEditorViewModel().getUri().getPath());
        assertEquals(0, Color.alpha(cutOut.getPixel(1, 1)));
        assertEquals(Color.RED, cutOut.getPixel(20, 15));
    }
}
