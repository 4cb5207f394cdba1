/*
 * Robolectric tests, with native graphics, for the sky-replacement screen. Each builds the
 * activity on an image from TestImages, clicks sky thumbnails and waits on the view model's undo
 * stack, which grows by one result path for each applied sky. Checks compare pixels of output
 * files with pixels of the preview, read by TestImages.shown. Saving is seen through uiState's
 * saved flag and savedImage path. A system property turns save into a tier sheet, and the @After
 * hook clears it so that the other tests save directly.
 */
package ixvelio.apq.removf.screen.skywizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ixvelio.apq.removf.R;

import ixvelio.apq.removf.screen.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkyWizardActivityTest {

    @Test
    public void appliesSkiesUndoesSavesAndReverts() throws Exception {
        File image = TestImages.write("sky_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyWizardActivity.class).setData(Uri.fromFile(image));
        SkyWizardActivity activity = Robolectric.buildActivity(SkyWizardActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.binding.imgSkyPreview.getVisibility());
        // There is one thumbnail for each sky that the service reports.
        assertEquals(aiservice.AiImageService.skyCount(), activity.binding.layoutSkies.getChildCount());
        assertEquals(image.getAbsolutePath(), activity.getViewModel().uiState.getValue().sourceImage);
        assertTrue(activity.getViewModel().undoStack.isEmpty());

        activity.binding.layoutSkies.getChildAt(0).performClick();
        // Applying a sky is asynchronous, and the top of the undo stack is the path of the image
        // now shown.
        TestImages.idleUntil(() -> !activity.getViewModel().undoStack.isEmpty());
        String result = activity.getViewModel().uiState.getValue().currentImage;
        assertEquals(result, activity.getViewModel().undoStack.peek());
        Bitmap sky = BitmapFactory.decodeStream(new FileInputStream(result));
        // The top row must change from white while (5,30) keeps its original green, so only the
        // upper area is replaced.
        assertNotEquals(Color.WHITE, sky.getPixel(5, 2));
        assertEquals(Color.rgb(30, 90, 30), sky.getPixel(5, 30));

        activity.binding.layoutSkies.getChildAt(1).performClick();
        TestImages.idleUntil(() -> activity.getViewModel().undoStack.size() == 2);
        activity.binding.btnUndo.performClick();
        // A condition that is always true just drains pending work once.
        TestImages.idleUntil(() -> true);
        // Undoing the second sky brings back the first sky's pixel, and save then writes that
        // shown image.
        assertEquals(sky.getPixel(5, 2), TestImages.shown(activity.binding.imgSkyPreview, 5, 2));
        activity.binding.btnSave.performClick();
        assertEquals(sky.getPixel(5, 2), BitmapFactory.decodeFile(saved(activity)).getPixel(5, 2));

        // Revert asks for confirmation. The positive button restores the source, white at the top,
        // and empties the undo stack.
        activity.binding.btnRevert.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestImages.idleUntil(() -> true);
        assertEquals(Color.WHITE, TestImages.shown(activity.binding.imgSkyPreview, 5, 2));
        assertTrue(activity.getViewModel().undoStack.isEmpty());
    }

    @Test
    public void replacesTheWholeSkyReachingTheTopAndKeepsTheHead() throws Exception {
        File photo = TestImages.photo("sky_photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyWizardActivity.class).setData(Uri.fromFile(photo));
        SkyWizardActivity activity = Robolectric.buildActivity(SkyWizardActivity.class, intent).setup().get();
        TestImages.idleUntil(() -> activity.binding.btnSave.isEnabled());
        activity.binding.layoutSkies.getChildAt(0).performClick();
        TestImages.idleUntil(() -> !activity.getViewModel().undoStack.isEmpty());
        // The sky must be replaced up to row 0 and down past row 170, while the tan pixel at
        // (295,130) stays unchanged.
        assertNotEquals(TestImages.DEEP_BLUE, TestImages.shown(activity.binding.imgSkyPreview, 5, 0));
        assertNotEquals(BitmapFactory.decodeFile(photo.getPath()).getPixel(5, 170), TestImages.shown(activity.binding.imgSkyPreview, 5, 170));
        assertEquals(TestImages.TAN, TestImages.shown(activity.binding.imgSkyPreview, 295, 130));
    }

    /**
     * Waits for the saved flag before reading the path, which is set only then.
     */
    private static String saved(SkyWizardActivity activity) throws Exception {
        TestImages.idleUntil(() -> activity.getViewModel().uiState.getValue().saved);
        return activity.getViewModel().uiState.getValue().savedImage;
    }

    /**
     * With the property set, save opens the tier sheet on the activity's own fragment manager
     * instead of saving.
     */
    private static View sheet(SkyWizardActivity activity) throws Exception {
        activity.binding.btnSave.performClick();
        TestImages.idleUntil(() -> true);
        return activity.getSupportFragmentManager().findFragmentByTag("DownloadEnhanceImageFragment").requireView();
    }

    @After
    public void clearDownloadOptions() {
        System.clearProperty("sky_wizard.download_options");
    }

    @Test
    public void downloadOptionsSaveOnTheFreeTierAndOpenThePlanOnThePro() throws Exception {
        // Set before the activity is built.
        System.setProperty("sky_wizard.download_options", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyWizardActivity.class).setData(Uri.fromFile(TestImages.write("sky_tiers.png")));
        SkyWizardActivity activity = Robolectric.buildActivity(SkyWizardActivity.class, intent).setup().get();
        TestImages.idleUntil(() -> activity.binding.btnSave.isEnabled());
        sheet(activity).findViewById(R.id.btnFree).performClick();
        // With no sky applied, the free tier saves the image unchanged, still white at the top.
        assertEquals(Color.WHITE, BitmapFactory.decodeFile(saved(activity)).getPixel(5, 2));
        sheet(activity).findViewById(R.id.btnPro).performClick();
        // The pro tier opens another activity and marks it with source "sky_wizard".
        assertEquals("sky_wizard", shadowOf(activity).getNextStartedActivity().getStringExtra("source"));
    }
}
