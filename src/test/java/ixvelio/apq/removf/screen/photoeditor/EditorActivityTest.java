package ixvelio.apq.removf.screen.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import billing.PlayBilling;
import editor.EditAction;
import graphic.StickerView;
import graphic.TextObjectView;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterViewModel;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerPage;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import photoeditor.state.EditorScreenState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @After
    public void unpaid() {
        PlayBilling.setProForTest(false);
    }

    /** Opens the editor on a red 200x100 image. */
    private static EditorActivity open() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "editor_test.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).setData(Uri.fromFile(file));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        waitFor(() -> activity.getEditorViewModel().getSourceBitmap() != null);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickTool(EditorActivity activity, String title, EditorTool tool) throws InterruptedException {
        activity.getBinding().mainBottomNavigation.scrollToPosition(tool.ordinal());
        ShadowLooper.idleMainLooper();
        tap(activity.getBinding().mainBottomNavigation, title);
        waitFor(() -> activity.getEditorViewModel().getTool() == tool);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** Drags the slider to the x fraction of its width and lets it go. */
    private static void drag(View slider, float fraction) {
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() * fraction);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * fraction);
        ShadowLooper.idleMainLooper();
    }

    private static EditorState current(EditorActivity activity) {
        return activity.getEditorViewModel().history.current();
    }

    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensTheImageAsTheFirstSavedState() throws Exception {
        EditorActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_filter).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.crop_navigation).getVisibility());
        EditorViewModel viewModel = activity.getEditorViewModel();
        assertEquals(activity.getIntent().getData(), current(activity).getUri());
        assertTrue(viewModel.savedStates.contains(current(activity)));
        assertEquals(200, activity.getView().getSource().getWidth());
        assertFalse(activity.getBinding().btnUndo.isEnabled());
    }

    @Test
    public void filterPickShowsItsSliderAndIsRecordedAndRecent() throws Exception {
        EditorActivity activity = open();
        TabLayout tabs = activity.getToolMenu().getMenuFilter().binding.tabLayout;
        assertEquals(5, tabs.getTabCount());
        assertEquals("Trendy", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        FilterViewModel filters = new ViewModelProvider(activity).get(FilterViewModel.class);
        waitFor(() -> filters.getThumbnailJob() != null && filters.getThumbnailJob().isCompleted());

        tap(activity.getToolMenu().getMenuFilter(), "Contrast");
        waitFor(() -> activity.getView().getFilter() != null);
        assertSame(activity.getToolMenu().getMenuFilter().getFilter().filter, activity.getView().getFilter());
        assertEquals(View.VISIBLE, activity.getBinding().sliderFilter.getVisibility());
        assertEquals(69f, activity.getBinding().sliderFilter.getValue(), 0f);

        drag(activity.getBinding().sliderFilter, 0.25f);
        EditAction.Filter action = (EditAction.Filter) current(activity).getAction();
        assertEquals("Contrast", action.getFilterState().filterId);
        assertEquals(activity.getBinding().sliderFilter.getValue(), action.getFilterState().filterValue, 0f);

        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity.getToolMenu().getMenuFilter(), "Contrast"));
    }

    @Test
    public void cropOptionCropsOnApplyAndCloseKeepsTheImage() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Crop", EditorTool.CROP);
        assertEquals(View.VISIBLE, activity.getBinding().cropNavigation.getVisibility());
        assertEquals(View.GONE, activity.getBinding().mainBottomNavigation.getVisibility());

        tap(activity.getToolMenu().getMenuCrop(), "1:1");
        activity.getBinding().cropNavigation.binding.tvCropApply.performClick();
        waitFor(() -> activity.getEditorViewModel().getTool() == EditorTool.FILTER);
        waitFor(() -> activity.getView().getSource().getWidth() < 200);
        assertEquals(activity.getView().getSource().getWidth(), activity.getView().getSource().getHeight());
        assertNotSame(activity.getIntent().getData(), current(activity).getUri());

        pickTool(activity, "Crop", EditorTool.CROP);
        Uri before = current(activity).getUri();
        activity.getBinding().cropNavigation.binding.icCropClose.performClick();
        waitFor(() -> activity.getEditorViewModel().getTool() == EditorTool.FILTER);
        assertEquals(before, current(activity).getUri());
    }

    @Test
    public void adjustSliderPreviewsTheGroupAndIsResetAndRestored() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Adjust", EditorTool.ADJUST);
        drag(activity.getToolMenu().getMenuAdjust().binding.slider, 0.8f);
        assertTrue(activity.getView().getFilter() instanceof GPUImageFilterGroup);
        EditAction.Adjust action = (EditAction.Adjust) current(activity).getAction();
        float brightness = action.getState().adjustValues.get("Brightness");
        assertTrue(brightness > 0f);

        pickTool(activity, "Filter", EditorTool.FILTER);
        assertEquals(0f, activity.getToolMenu().getMenuAdjust().getAdjustState().adjustValues.get("Brightness"), 0f);
        activity.getBinding().btnUndo.performClick();
        waitFor(() -> activity.getEditorViewModel().getTool() == EditorTool.ADJUST);
        assertEquals(brightness, activity.getToolMenu().getMenuAdjust().getAdjustState().adjustValues.get("Brightness"), 0f);
        assertTrue(activity.getView().getFilter() instanceof GPUImageFilterGroup);
    }

    @Test
    public void stickerPickAddsAStickerView() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Stickers", EditorTool.STICKERS);
        waitFor(() -> activity.getToolMenu().getMenuSticker().tabs.size() == 3);
        waitFor(() -> firstSticker(activity) != null);
        firstSticker(activity).performClick();
        ViewGroup graphics = activity.getView().getGraphicView().getGraphicContainer();
        waitFor(() -> graphics.getChildCount() == 1);
        assertTrue(graphics.getChildAt(0) instanceof StickerView);
        assertTrue(current(activity).getAction() instanceof EditAction.Graphic);
    }

    private static View firstSticker(EditorActivity activity) {
        ViewGroup pager = (ViewGroup) activity.getToolMenu().getMenuSticker().binding.viewPager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            StickerPage page = (StickerPage) pager.getChildAt(i);
            if (page.isShown() && page.recyclerView.getChildCount() > 0) {
                return page.recyclerView.getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void textIsAddedWithTheSampleAndEditedInTheInput() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Text", EditorTool.TEXT);
        ViewGroup menu = activity.getToolMenu().getMenuText();
        menu.getChildAt(2).performClick();
        ViewGroup graphics = activity.getView().getGraphicView().getGraphicContainer();
        TextObjectView text = (TextObjectView) graphics.getChildAt(0);
        assertEquals(activity.getString(R.string.editor_tool_text_input_sample_text), text.getObjectView().getText().toString());
        assertEquals(Color.RED, text.getObjectView().getCurrentTextColor());

        text.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hello");
        confirm(dialog);
        assertEquals("Hello", text.getObjectView().getText().toString());
    }

    @Test
    public void switchingToolCapturesTheEditIntoANewState() throws Exception {
        EditorActivity activity = open();
        tap(activity.getToolMenu().getMenuFilter(), "Contrast");
        int states = activity.getEditorViewModel().history.getUndoStates().size();
        pickTool(activity, "Filter", EditorTool.FILTER);
        assertEquals(states, activity.getEditorViewModel().history.getUndoStates().size());

        pickTool(activity, "Adjust", EditorTool.ADJUST);
        assertEquals(states + 1, activity.getEditorViewModel().history.getUndoStates().size());
        assertTrue(new File(current(activity).getUri().getPath()).getName().startsWith("edit_"));
        assertNull(activity.getView().getFilter());
        assertNull(activity.getToolMenu().getMenuFilter().getFilter());
    }

    @Test
    public void undoRedoRestoreGraphicsAndConfirmedRevertGoesBackToTheOpenedImage() throws Exception {
        EditorActivity activity = open();
        pickTool(activity, "Text", EditorTool.TEXT);
        activity.getToolMenu().getMenuText().getChildAt(0).performClick();
        ViewGroup graphics = activity.getView().getGraphicView().getGraphicContainer();
        View text = graphics.getChildAt(0);
        pickTool(activity, "Filter", EditorTool.FILTER);
        assertEquals(0, graphics.getChildCount());

        activity.getBinding().btnUndo.performClick();
        waitFor(() -> activity.getEditorViewModel().getTool() == EditorTool.TEXT);
        assertSame(text, graphics.getChildAt(0));
        assertTrue(activity.getBinding().btnRedo.isEnabled());
        activity.getBinding().btnRedo.performClick();
        waitFor(() -> activity.getEditorViewModel().getTool() == EditorTool.FILTER);
        assertEquals(0, graphics.getChildCount());

        activity.getBinding().toolbar.imgReload.performClick();
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> activity.getEditorViewModel().history.getUndoStates().size() == 1);
        assertEquals(activity.getIntent().getData(), current(activity).getUri());
        assertFalse(activity.getBinding().btnUndo.isEnabled());
    }

    @Test
    public void holdingPreviewShowsTheOriginal() throws Exception {
        EditorActivity activity = open();
        touch(activity.getBinding().btnPreview, MotionEvent.ACTION_DOWN, 1f);
        assertEquals(View.VISIBLE, activity.getBinding().imgOriginal.getVisibility());
        assertNotNull(activity.getBinding().imgOriginal.getDrawable());
        touch(activity.getBinding().btnPreview, MotionEvent.ACTION_UP, 1f);
        assertEquals(View.GONE, activity.getBinding().imgOriginal.getVisibility());
    }

    private static File savedFile(EditorActivity activity) throws InterruptedException {
        waitFor(() -> activity.getEditorViewModel().uiState.getValue().saved);
        EditorScreenState state = activity.getEditorViewModel().uiState.getValue();
        File file = new File(state.savedImage.path);
        assertTrue(file.length() > 0);
        return file;
    }

    @Test
    public void proSaveWritesTheEditedImage() throws Exception {
        PlayBilling.setProForTest(true);
        EditorActivity activity = open();
        activity.getBinding().toolbar.tvSave.performClick();
        File file = savedFile(activity);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(200, saved.getWidth());
        assertTrue(activity.getEditorViewModel().savedStates.contains(current(activity)));
    }

    @Test
    public void unpaidSaveOffersTiersAndSavesForFreeOrAfterPremium() throws Exception {
        EditorActivity activity = open();
        activity.getBinding().toolbar.tvSave.performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("DownloadEnhanceImageFragment");
        assertEquals("editor", ((TextView) sheet.requireView().findViewById(R.id.tvServiceMode)).getText().toString());
        sheet.requireView().findViewById(R.id.btnPro).performClick();
        ShadowLooper.idleMainLooper();
        Intent premium = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
        shadowOf(activity).receiveResult(premium, Activity.RESULT_OK, null);
        savedFile(activity);
    }

    @Test
    public void freeTierSaves() throws Exception {
        EditorActivity activity = open();
        activity.getBinding().toolbar.tvSave.performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("DownloadEnhanceImageFragment");
        sheet.requireView().findViewById(R.id.btnFree).performClick();
        savedFile(activity);
    }

    @Test
    public void backFinishesUnlessTheEditWasNeverSaved() throws Exception {
        EditorActivity activity = open();
        activity.getBinding().toolbar.back.performClick();
        assertTrue(activity.isFinishing());

        EditorActivity edited = open();
        pickTool(edited, "Adjust", EditorTool.ADJUST);
        edited.getBinding().toolbar.back.performClick();
        assertFalse(edited.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(edited.isFinishing());
    }
}
