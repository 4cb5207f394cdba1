/*
 * Robolectric tests that build each photo-editor menu view inside a bare AppCompatActivity, give
 * it data and listeners, and give it a fixed size so its rows exist. They then read the row titles
 * and click rows to check callbacks and selection. The helpers must run in order: host attaches
 * the view, layout measures it at 1080 by 600 so the list creates its row children, and titles
 * reads those children. CropMenuView and EditorMainBottomNavigationView are passed to titles
 * directly, so they are RecyclerViews themselves, while AdjustMenuView keeps its list in
 * binding.menu.
 */
package ixvelio.apq.removf.screen.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustItem;
import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.apq.removf.screen.photoeditor.crop.CropItem;
import ixvelio.apq.removf.screen.photoeditor.crop.CropMenuView;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterTab;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorMainBottomNavigationView;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool;

@RunWith(RobolectricTestRunner.class)
public class EditorMenusTest {

    /**
     * Makes the view the whole content of a new activity, which is not the activity whose context
     * built the view. Idling the main looper runs whatever the setters and the attach posted
     * before the test inspects rows.
     */
    private static AppCompatActivity host(View view) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Measures and lays the view out at exactly 1080 by 600, so the list has a definite size and
     * creates and binds its row views. The idle afterwards drains anything posted during layout.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads R.id.title from each child that layout created, in child order. Rows that did not fit
     * in the laid-out area are not children, so they are missing from the result.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void cropMenuShowsItsOptionsAndReportsThePick() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CropMenuView menu = new CropMenuView(activity, null);
        List<CropItem> picked = new ArrayList<>();
        menu.setCropListener(picked::add);
        menu.setCropOptions(Arrays.asList(CropItem.StoryCropItem.INSTANCE, CropItem.FreeCropItem.INSTANCE,
                new CropItem.FixedCropItem("16:9", R.drawable.ic_ratio_16_9, 16, 9)));
        host(menu);
        layout(menu);

        // Each row root is a ViewGroup whose first child is the clickable, selectable part, and
        // the selection asserts below depend on that structure.
        assertEquals(Arrays.asList("Story", "Free", "16:9"), titles(menu));
        assertTrue(((ImageView) menu.getChildAt(1).findViewById(R.id.icon)).getDrawable() != null);
        // Free is selected before any click, even though it is second in the list, so the initial
        // selection follows the item and not the position.
        assertTrue("Free starts selected", ((ViewGroup) menu.getChildAt(1)).getChildAt(0).isSelected());

        ((ViewGroup) menu.getChildAt(2)).getChildAt(0).performClick();
        // The click may post its selection update, so the looper is drained and the list laid out
        // again to rebind the rows before selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        layout(menu);
        assertEquals(1, picked.size());
        // A new FixedCropItem with the same fields must equal the reported one, so this relies on
        // the item comparing by value.
        assertEquals(new CropItem.FixedCropItem("16:9", R.drawable.ic_ratio_16_9, 16, 9), picked.get(0));
        assertTrue(((ViewGroup) menu.getChildAt(2)).getChildAt(0).isSelected());
    }

    @Test
    public void adjustMenuShowsItsItemsAndDrivesTheSlider() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdjustMenuView menu = new AdjustMenuView(activity, null);
        List<String> events = new ArrayList<>();
        menu.setAdjustListener(new AdjustMenuView.AdjustMenuListener() {
            @Override
            public void onAdjustStarted(AdjustItem adjustItem) {
                events.add("started " + adjustItem.id);
            }

            @Override
            public void onAdjustFinished(AdjustItem adjustItem) {
                events.add("finished " + adjustItem.id);
            }

            @Override
            public void onAdjustsChanged(List<? extends AdjustItem> list) {
                events.add("changed " + list.size());
            }
        });
        // Brightness is built without the extra float that Vignette gets, and while Brightness is
        // selected the slider runs from -100 to 100.
        AdjustItem brightness = new AdjustItem("Brightness", new GPUImageBrightnessFilter(),
                R.string.editor_tool_adjustment_brightness, R.drawable.ic_adjustment_brightness_32);
        AdjustItem vignette = new AdjustItem("Vignette", new GPUImageVignetteFilter(),
                R.string.editor_tool_adjustment_vignette, R.drawable.ic_adjustment_vignette_32, 100f);
        menu.setAdjusts(Arrays.asList(brightness, vignette));
        host(menu);
        layout(menu);

        RecyclerView list = menu.binding.menu;
        assertEquals(Arrays.asList("Brightness", "Vignette"), titles(list));
        // Brightness, the first item, is selected from the start, so the slider shows its range.
        assertEquals(View.VISIBLE, menu.binding.slider.getVisibility());
        assertEquals(-100f, menu.binding.slider.getValueFrom(), 0f);
        assertEquals(100f, menu.binding.slider.getValueTo(), 0f);

        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a row reports onAdjustFinished for that row. Only the presence of the event is
        // checked, not its order among the others.
        assertTrue(events.contains("finished Vignette"));
        assertSame(vignette, menu.epoxyController.getSelectedItem());
        // Once Vignette is selected, the slider's lower bound becomes 0, so the range follows the
        // selected item.
        assertEquals(0f, menu.binding.slider.getValueFrom(), 0f);

        // Moving the slider writes straight into the selected item's value and then reports the
        // whole list of two items as the latest event.
        menu.binding.slider.setValue(40f);
        assertEquals(40f, vignette.value, 0f);
        assertEquals("changed 2", events.get(events.size() - 1));
        // getAdjustState keys the values by the item's id string, not by its title resource.
        assertEquals(Float.valueOf(40f), menu.getAdjustState().adjustValues.get("Vignette"));

        // A reset puts every value back to 0 and moves the selection back to the first item.
        menu.resetAdjusts();
        assertEquals(0f, vignette.value, 0f);
        assertSame(brightness, menu.epoxyController.getSelectedItem());
    }

    @Test
    public void filterMenuWithOneTabStartsOnItsNoneItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterMenuView menu = new FilterMenuView(activity, null);
        FilterItem gamma = new FilterItem("Gamma", R.string.editor_tool_filter_gamma, 4, 69f);
        menu.setFilterMenu(new FilterMenuView.Menu(Arrays.asList(
                new FilterTab(Arrays.asList(editor.FilterPresets.none, gamma), R.string.editor_tool_filter_tab_recent, "Classic"))));
        // Applying a null state leaves the filter on the first item of the only tab, which is the
        // none preset.
        menu.applyFilterState(null);
        assertSame(editor.FilterPresets.none, menu.getFilter());
    }

    @Test
    public void mainNavigationShowsToolsAndReportsANewTool() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditorMainBottomNavigationView nav = new EditorMainBottomNavigationView(activity, null);
        List<EditorTool> picked = new ArrayList<>();
        nav.setListener(picked::add);
        nav.setTools(Arrays.asList(EditorTool.FILTER, EditorTool.CROP, EditorTool.ADJUST));
        nav.setTool(EditorTool.FILTER);
        nav.setTool(EditorTool.CROP);
        host(nav);
        layout(nav);

        assertEquals(Arrays.asList("Filter", "Crop", "Adjust"), titles(nav));
        assertSame(EditorTool.FILTER, nav.getTool());
        // Row 0 is FILTER, the current tool, and clicking it reports nothing. Clicking ADJUST
        // reports it, so the listener fires only on a change of tool.
        nav.getChildAt(0).performClick();
        nav.getChildAt(2).performClick();
        assertEquals(Arrays.asList(EditorTool.ADJUST), picked);
    }
}
