/*
 * Exercises the photo editor screen under Robolectric with native graphics, opening it on a white
 * 200x100 PNG written to the cache. The helpers pick tools in the bottom navigation, tap cells
 * found by their label text, drag sliders with synthetic touches and wait on the editor view
 * model's history. Each test then checks the edit the screen records: filter, adjust, crop,
 * sticker and text edits, undo and redo, revert, preview, saving to the gallery and back handling.
 * Most waits poll a condition while idling the looper, because loading, thumbnails and saving
 * finish asynchronously.
 */
package ixvelio.apq.removf.screen.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.PlayBilling;
import editor.EditAction;
import editor.FilterPresets;
import graphic.StickerView;
import graphic.TextObjectView;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.TestImages;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterViewModel;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool;
import ixvelio.apq.removf.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerPage;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    /**
     * The pro flag is static billing state, so it is reset after every test to keep a pro test
     * from making later saves skip the tier sheet.
     */
    @After
    public void unpaid() {
        PlayBilling.setProForTest(false);
    }

    /**
     * Holds the controller of the most recently opened activity so a test can cycle its lifecycle;
     * each call to open replaces it.
     */
    private static ActivityController<EditorActivity> controller;

    /** Opens the editor on a white 200x100 image, as intent data or else as the processing file. */
    private static EditorActivity open(boolean asData) throws Exception {
        // The image is always written to editor/processing.png. With asData false the intent
        // carries no data, and the first test expects the editor to load this same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "editor/processing.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).setData(asData ? Uri.fromFile(file) : null);
        controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        EditorActivity activity = controller.get();
        // Loading is asynchronous, so the editor state is null until the image has been read.
        waitFor(() -> activity.getEditorState() != null);
        return activity;
    }

    private static EditorActivity open() throws Exception {
        return open(true);
    }

    /**
     * The assert makes a condition that never came true fail here, rather than at a later, less
     * clear step.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestImages.idleUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The shown view with the text, or its clickable parent. */
    private static View clickable(View view, String text) {
        // A label is usually a TextView inside a clickable cell, so this climbs parents until it
        // reaches the view that takes the click.
        View found = find(view, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        // Only views on screen count, and contentEquals compares the text as a CharSequence, so
        // styled text still matches.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        // Depth-first in child order; the loop stops at the first match, and null comes back when
        // no shown TextView has the text.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static void pickTool(EditorActivity activity, String title, EditorTool tool) throws InterruptedException {
        // Scrolling to the tool's ordinal binds its cell before the label search, which assumes
        // the navigation lists tools in enum order.
        activity.getBinding().mainBottomNavigation.scrollToPosition(tool.ordinal());
        idleMainLooper();
        click(activity, clickable(activity.getBinding().mainBottomNavigation, title), tool);
    }

    /** Clicks and waits until the screen shows (and has laid out) the new state of the tool. */
    private static void click(EditorActivity activity, View view, EditorTool tool) throws InterruptedException {
        view.performClick();
        // Done only when the activity shows the history's current state and that state is on the
        // expected tool. The short idle afterwards lets the new tool's views lay out.
        waitFor(() -> activity.getEditorState() == current(activity) && current(activity).getTool() == tool);
        idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static void touch(View view, int action, float x) {
        // Builds an event with zero down and event times, at the given x and the view's vertical
        // middle, and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }

    /** Drags the slider from its middle to the fraction of its width and lets go. */
    private static void drag(View slider, float fraction) {
        // Idles first so the slider has a laid-out width. With a 400-pixel slider and fraction
        // 0.25, it goes down at 200 and moves and lifts at 100.
        idleMainLooper(50, TimeUnit.MILLISECONDS);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() * fraction);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * fraction);
        idleMainLooper();
    }

    private static EditorState current(EditorActivity activity) {
        return activity.getEditorViewModel().history.current();
    }

    private static ViewGroup graphics(EditorActivity activity) {
        return activity.getView().getGraphicView().getGraphicContainer();
    }

    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
    }

    @Test
    public void opensTheProcessingFileAsTheFirstSavedState() throws Exception {
        EditorActivity activity = open(false);
        assertTrue(activity.getToolMenu().getMenuFilter().isShown());
        assertEquals(200, activity.getView().getSource().getWidth());
        assertTrue(current(activity).getUri().getPath().endsWith("editor/processing.png"));
        // The opened image counts as already saved, and with a single state in history there is
        // nothing to undo.
        assertTrue(activity.getEditorViewModel().savedStates.contains(current(activity)));
        assertFalse(activity.getBinding().btnUndo.isEnabled());
    }

    @Test
    public void filterPickPreviewsWithItsSliderValueAndIsRecordedAndRecent() throws Exception {
        EditorActivity activity = open();
        TabLayout tabs = activity.getToolMenu().getMenuFilter().binding.tabLayout;
        // Five tabs open on the second (index 1); index 0 is the tab that later lists recent
        // picks.
        assertEquals(5, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        FilterViewModel filters = new ViewModelProvider(activity).get(FilterViewModel.class);
        // Filter cells are only tappable once the thumbnail job has finished.
        waitFor(() -> filters.getThumbnailJob().isCompleted());

        clickable(activity.getToolMenu().getMenuFilter(), "Contrast").performClick();
        waitFor(() -> activity.getView().getFilter() != null);
        // The preview is given the very filter object held by the menu's picked item, not a copy.
        assertSame(activity.getToolMenu().getMenuFilter().getFilter().filter, activity.getView().getFilter());
        assertTrue(activity.getBinding().sliderFilter.isShown());
        // Picking Contrast sets the slider to that preset's starting value of 69 before any drag.
        assertEquals(69f, activity.getBinding().sliderFilter.getValue(), 0f);

        drag(activity.getBinding().sliderFilter, 0.25f);
        // Letting go of the slider records a Filter action whose state holds both the filter id
        // and the released slider value.
        EditAction.Filter action = (EditAction.Filter) current(activity).getAction();
        assertEquals("Contrast", action.getFilterState().filterId);
        assertEquals(activity.getBinding().sliderFilter.getValue(), action.getFilterState().filterValue, 0f);
        assertNotEquals(69f, action.getFilterState().filterValue, 0f);

        tabs.getTabAt(0).select();
        idleMainLooper();
        // After the pick, Contrast also appears under tab 0.
        assertNotNull(find(activity.getToolMenu().getMenuFilter(), "Contrast"));
    }

    /** Picks the filter at the position of the tab, as a tap on its cell. */
    private static FilterItem pickFilter(EditorActivity activity, int tab, int position, String title) {
        FilterMenuView menu = activity.getToolMenu().getMenuFilter();
        menu.binding.tabLayout.getTabAt(tab).select();
        menu.binding.rvFilter.scrollToPosition(position * 2); // a spacer follows each cell
        idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The cell must be bound and on screen, or find returns null.
        clickable(menu, title).performClick();
        idleMainLooper();
        return menu.getFilter();
    }

    /**
     * Reads a private float of a GPUImage filter by reflection. getDeclaredField only searches the
     * filter's own class, not its superclasses.
     */
    private static float field(Object filter, String name) throws Exception {
        java.lang.reflect.Field field = filter.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(filter);
    }

    @Test
    public void filterSliderLeavesThePhotoAndTheMenusOnScreen() throws Exception {
        EditorActivity activity = open();
        pickFilter(activity, 1, 2, "Contrast");
        idleMainLooper(50, TimeUnit.MILLISECONDS);
        View navigation = activity.getBinding().mainBottomNavigation;
        assertTrue(activity.getBinding().sliderFilter.isShown());
        // With the slider shown, the photo keeps more than 100 pixels of height and the navigation
        // still fits wholly inside its parent.
        assertTrue(activity.getView().getHeight() > 100);
        assertTrue(navigation.getHeight() > 0 && navigation.getBottom() <= ((View) navigation.getParent()).getHeight());
    }

    @Test
    public void presetsOfEachTabGiveTheirFilterAndTheSliderMovesItsParameter() throws Exception {
        EditorActivity activity = open();
        assertEquals(GPUImageFilter.class, FilterPresets.none.filter.getClass());
        // Each row gives the tab, the position in that tab, the label, the expected filter class
        // and the private field the slider should change.
        Object[][] presets = {{1, 5, "Haze", GPUImageHazeFilter.class, "distance"}, {2, 1, "Solarize", GPUImageSolarizeFilter.class, "threshold"},
                {4, 1, "Crosshatch", GPUImageCrosshatchFilter.class, "crossHatchSpacing"}};
        for (Object[] preset : presets) {
            // The slider is meant to drive each preset's own parameter, so every pick is checked
            // by reading the field before and after a drag.
            GPUImageFilter filter = pickFilter(activity, (int) preset[0], (int) preset[1], (String) preset[2]).filter;
            assertSame(preset[3], filter.getClass());
            float before = field(filter, (String) preset[4]);
            drag(activity.getBinding().sliderFilter, 0.1f);
            assertNotEquals(before, field(filter, (String) preset[4]), 0.0001f);
        }
    }

    @Test
    public void recentPickActsLikeThePickInItsOwnTab() throws Exception {
        EditorActivity activity = open();
        FilterItem contrast = pickFilter(activity, 1, 2, "Contrast");
        pickFilter(activity, 1, 0, "None");
        // Picking Contrast from the recent tab hands back the same FilterItem object as the pick
        // from its own tab. A drag therefore moves that object's contrast and records it under the
        // Contrast id.
        assertSame(contrast, pickFilter(activity, 0, 1, "Contrast"));
        float before = field(contrast.filter, "contrast");
        drag(activity.getBinding().sliderFilter, 0.1f);
        assertNotEquals(before, field(contrast.filter, "contrast"), 0.0001f);
        assertEquals("Contrast", ((EditAction.Filter) current(activity).getAction()).getFilterState().filterId);
    }

    @Test
    public void warmthAndVignetteSlidersMoveTheirFilters() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Adjust", EditorTool.ADJUST);
        // Each row gives the adjust label, the filter class behind it and the private field its
        // slider moves.
        Object[][] adjusts = {{"Warmth", GPUImageWhiteBalanceFilter.class, "temperature"}, {"Vignette", GPUImageVignetteFilter.class, "vignetteStart"}};
        for (Object[] adjust : adjusts) {
            clickable(activity.getToolMenu().getMenuAdjust(), (String) adjust[0]).performClick();
            idleMainLooper();
            // The filter under test is the one the adjust menu's controller marks as selected
            // after the tap.
            GPUImageFilter filter = activity.getToolMenu().getMenuAdjust().epoxyController.getSelectedItem().filter;
            assertSame(adjust[1], filter.getClass());
            float before = field(filter, (String) adjust[2]);
            drag(activity.getToolMenu().getMenuAdjust().binding.slider, 0.9f);
            assertNotEquals(before, field(filter, (String) adjust[2]), 0.0001f);
        }
    }

    @Test
    public void cropOptionIsCutOnApplyAndCloseKeepsTheImage() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Crop", EditorTool.CROP);
        assertTrue(activity.getView().getCropView().isShown());
        // The crop tool hides the main navigation, so only the crop bar's apply and close can
        // leave it.
        assertFalse(activity.getBinding().mainBottomNavigation.isShown());

        clickable(activity.getToolMenu().getMenuCrop(), "1:1").performClick();
        click(activity, activity.getBinding().cropNavigation.binding.tvCropApply, EditorTool.FILTER);
        // On the 200x100 image a square crop can be at most 100 wide, so applying 1:1 must both
        // square the source and narrow it.
        assertEquals(activity.getView().getSource().getWidth(), activity.getView().getSource().getHeight());
        assertTrue(activity.getView().getSource().getWidth() < 200);

        pickTool(activity, "Crop", EditorTool.CROP);
        // Close without apply must leave the current state's URI unchanged, so no new image is
        // recorded.
        Uri cropped = current(activity).getUri();
        click(activity, activity.getBinding().cropNavigation.binding.icCropClose, EditorTool.FILTER);
        assertEquals(cropped, current(activity).getUri());
        assertTrue(activity.getBinding().mainBottomNavigation.isShown());
    }

    @Test
    public void adjustSliderPreviewsTheGroupIsResetOnSwitchAndRestoredOnUndo() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Adjust", EditorTool.ADJUST);
        drag(activity.getToolMenu().getMenuAdjust().binding.slider, 0.8f);
        // Adjust previews as a GPUImageFilterGroup, and the drag records a positive Brightness
        // value in the Adjust action.
        assertTrue(activity.getView().getFilter() instanceof GPUImageFilterGroup);
        float brightness = ((EditAction.Adjust) current(activity).getAction()).getState().adjustValues.get("Brightness");
        assertTrue(brightness > 0f);

        pickTool(activity, "Filter", EditorTool.FILTER);
        // Leaving the tool clears the adjust menu's values to 0. Undoing back onto the Adjust
        // state restores both the recorded value and the group preview.
        assertEquals(0f, activity.getToolMenu().getMenuAdjust().getAdjustState().adjustValues.get("Brightness"), 0f);
        click(activity, activity.getBinding().btnUndo, EditorTool.ADJUST);
        assertEquals(brightness, activity.getToolMenu().getMenuAdjust().getAdjustState().adjustValues.get("Brightness"), 0f);
        assertTrue(activity.getView().getFilter() instanceof GPUImageFilterGroup);
    }

    /** Picks the first sticker of the catalogue's first group (a red square). */
    private static void pickSticker(EditorActivity activity) throws InterruptedException {
        pickTool(activity, "Stickers", EditorTool.STICKERS);
        // The sticker pages live inside the pager's first child. The wait below holds until the
        // first page has bound at least one sticker cell.
        ViewGroup pager = (ViewGroup) activity.getToolMenu().getMenuSticker().binding.viewPager.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0 && ((StickerPage) pager.getChildAt(0)).recyclerView.getChildCount() > 0);
        ((StickerPage) pager.getChildAt(0)).recyclerView.getChildAt(0).performClick();
        // Waits until the tap has put exactly one graphic on the photo.
        waitFor(() -> graphics(activity).getChildCount() == 1);
    }

    @Test
    public void stickerPickAddsAStickerViewOfTheCatalogueImage() throws Exception {
        EditorActivity activity = open();
        pickSticker(activity);
        StickerView sticker = (StickerView) graphics(activity).getChildAt(0);
        assertEquals(Color.RED, sticker.getScaleBitmap().getPixel(64, 64));
        assertTrue(current(activity).getAction() instanceof EditAction.Graphic);
        StickerMenuView menu = activity.getToolMenu().getMenuSticker();
        // The catalogue has three groups, and the first holds one sticker. Tapping the third tab
        // cell moves the pager to page 2.
        assertEquals(3, menu.tabs.size());
        assertEquals(1, menu.tabs.get(0).stickers.size());
        menu.binding.rvTab.getChildAt(2).performClick();
        assertEquals(2, menu.binding.viewPager.getCurrentItem());
    }

    @Test
    public void textIsAddedWithTheSampleAndEditedInTheInput() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Text", EditorTool.TEXT);
        // The text menu's child at index 2 adds a text object showing the sample string in red.
        activity.getToolMenu().getMenuText().getChildAt(2).performClick();
        TextObjectView text = (TextObjectView) graphics(activity).getChildAt(0);
        assertEquals(activity.getString(R.string.editor_tool_text_input_sample_text), text.getObjectView().getText().toString());
        assertEquals(Color.RED, text.getObjectView().getCurrentTextColor());

        text.performClick();
        idleMainLooper();
        // Tapping the text opens an input dialog, and confirming it replaces the text in place.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hello");
        confirm(dialog);
        assertEquals("Hello", text.getObjectView().getText().toString());
    }

    @Test
    public void switchingToolCapturesTheEditsIntoANewState() throws Exception {
        EditorActivity activity = open();
        pickSticker(activity);
        int states = activity.getEditorViewModel().history.getUndoStates().size();
        pickTool(activity, "Stickers", EditorTool.STICKERS);
        // Picking the tool that is already active adds no history state.
        assertEquals(states, activity.getEditorViewModel().history.getUndoStates().size());

        pickTool(activity, "Adjust", EditorTool.ADJUST);
        // Moving to another tool flattens the graphics into a new state's image: the container
        // empties, and the saved file keeps the full width with the red sticker at the centre and
        // white near the edge.
        assertEquals(states + 1, activity.getEditorViewModel().history.getUndoStates().size());
        assertEquals(0, graphics(activity).getChildCount());
        Bitmap captured = BitmapFactory.decodeFile(current(activity).getUri().getPath());
        assertEquals(200, captured.getWidth());
        assertEquals(Color.RED, captured.getPixel(100, 50));
        assertEquals(Color.WHITE, captured.getPixel(5, 50));
    }

    @Test
    public void undoRedoShowEachStateOnceAndConfirmedRevertGoesBackToTheOpenedImage() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Text", EditorTool.TEXT);
        activity.getToolMenu().getMenuText().getChildAt(0).performClick();
        View text = graphics(activity).getChildAt(0);
        pickTool(activity, "Filter", EditorTool.FILTER);
        assertEquals(0, graphics(activity).getChildCount());

        click(activity, activity.getBinding().btnUndo, EditorTool.TEXT);
        // Undo brings back the same view instance rather than a rebuilt one, and redo removes it
        // again.
        assertSame(text, graphics(activity).getChildAt(0));
        click(activity, activity.getBinding().btnRedo, EditorTool.FILTER);
        assertEquals(0, graphics(activity).getChildCount());
        click(activity, activity.getBinding().btnUndo, EditorTool.TEXT);
        assertEquals(1, graphics(activity).getChildCount());
        // Stopping and restarting the activity must not change which state is shown or drop its
        // graphics.
        controller.stop().start();
        idleMainLooper();
        assertSame(current(activity), activity.getEditorState());
        assertEquals(1, graphics(activity).getChildCount());

        // Confirmed revert cuts the history back to one state, pointing at the intent's original
        // image, with undo disabled again.
        activity.getBinding().toolbar.imgReload.performClick();
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> activity.getEditorViewModel().history.getUndoStates().size() == 1);
        assertEquals(activity.getIntent().getData(), current(activity).getUri());
        assertFalse(activity.getBinding().btnUndo.isEnabled());
    }

    @Test
    public void holdingPreviewShowsTheOriginal() throws Exception {
        EditorActivity activity = open();
        // Holding the preview button shows the original image over the edit, and lifting the
        // finger hides it.
        touch(activity.getBinding().btnPreview, MotionEvent.ACTION_DOWN, 1f);
        assertTrue(activity.getBinding().imgOriginal.isShown());
        assertNotNull(activity.getBinding().imgOriginal.getDrawable());
        touch(activity.getBinding().btnPreview, MotionEvent.ACTION_UP, 1f);
        assertFalse(activity.getBinding().imgOriginal.isShown());
    }

    /** The picture the save put in the gallery, once the screen has said so. */
    private static Bitmap saved(EditorActivity activity) throws InterruptedException {
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Whatever is written to that gallery URI lands in the byte stream, so the test expects
        // the first insert to produce it.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        // The save is asynchronous. Once the saved flag is set, the saved state, the toast and the
        // insert's relative path are checked before the written bytes are decoded.
        waitFor(() -> activity.getEditorViewModel().uiState.getValue().saved);
        idleMainLooper();
        assertTrue(activity.getEditorViewModel().savedStates.contains(current(activity)));
        assertEquals(activity.getString(R.string.toast_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("Pictures/" + activity.getString(R.string.app_name), shadowOf(activity.getContentResolver())
                .getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        return BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
    }

    @Test
    public void proSaveWritesTheEditedImage() throws Exception {
        PlayBilling.setProForTest(true);
        EditorActivity activity = open();
        activity.getBinding().toolbar.tvSave.performClick();
        assertEquals(200, saved(activity).getWidth());
    }

    private static View tierSheet(EditorActivity activity) {
        activity.getBinding().toolbar.tvSave.performClick();
        idleMainLooper();
        // An unpaid save opens the tier sheet under this tag, and the sheet's mode label says it
        // came from the editor.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("DownloadEnhanceImageFragment").requireView();
        assertEquals("editor", ((TextView) sheet.findViewById(R.id.tvServiceMode)).getText().toString());
        return sheet;
    }

    @Test
    public void unpaidSaveOffersTheTiersAndSavesAfterPremiumOk() throws Exception {
        EditorActivity activity = open();
        tierSheet(activity).findViewById(R.id.btnPro).performClick();
        // The Pro button starts PremiumPlanActivity for a result. Feeding back RESULT_OK is what
        // lets the save go ahead.
        Intent premium = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
        shadowOf(activity).receiveResult(premium, Activity.RESULT_OK, null);
        assertNotNull(saved(activity));
    }

    @Test
    public void freeTierSaves() throws Exception {
        EditorActivity activity = open();
        tierSheet(activity).findViewById(R.id.btnFree).performClick();
        assertNotNull(saved(activity));
    }

    @Test
    public void backFinishesUnlessTheEditWasNeverSaved() throws Exception {
        EditorActivity activity = open();
        // The freshly opened image is already saved, so back finishes at once.
        activity.getBinding().toolbar.back.performClick();
        assertTrue(activity.isFinishing());

        EditorActivity edited = open();
        // After picking Adjust, back shows a confirm dialog instead of finishing, and only its
        // positive button closes the screen.
        pickTool(edited, "Adjust", EditorTool.ADJUST);
        edited.getBinding().toolbar.back.performClick();
        assertFalse(edited.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(edited.isFinishing());
    }
}
