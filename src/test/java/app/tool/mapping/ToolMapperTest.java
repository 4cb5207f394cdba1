/*
 * Fixes ToolMapper's mapping from tool id to icon, ripple, title and subtitle resources, including
 * the fallback for unknown ids. It also checks NavResourceHelper's hex-digit parsing, the order of
 * its destination attribute array, and the int config values that both singletons expose. The last
 * test checks that EditorFragment hands its own dialog to listener from both buttons once a
 * listener is set.
 */
package app.tool.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.clicks.EditorFragment;
import app.ui.navigation.NavResourceHelper;
import java.util.ArrayList;
import java.util.List;
import ixvelio.apq.removf.R;
import model.ToolItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolMapperTest {

    @Test
    public void knownToolGetsItsOwnResources() {
        // A known id gets its own icon, ripple, subtitle and title, and keeps the id as given.
        ToolItem item = ToolMapper.createToolItem("anime");
        assertEquals(R.drawable.ic_restyle, item.iconRes);
        assertEquals(R.drawable.ripple_anime_tool_item_view, item.getBackgroundRes());
        assertEquals(R.string.home_subtitle_anime, item.subtitleRes);
        assertEquals("anime", item.id);
        // getTitle resolves the title resource through the application, so it must equal the
        // banner string.
        assertEquals(item.getTitle(), org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.banner_anime_title));
    }

    @Test
    public void editorHasNoRippleCaseAndUnknownFallsBackToRemoveObject() {
        // editor has its own icon but shares the remove-object ripple.
        ToolItem editor = ToolMapper.createToolItem("editor");
        assertEquals(R.drawable.ic_editor_32, editor.iconRes);
        assertEquals(R.drawable.ripple_remove_object_tool_item_view, editor.rippleRes);
        // An unknown id falls back to the remove-object icon, subtitle and title.
        ToolItem unknown = ToolMapper.createToolItem("no_such_tool");
        assertEquals(R.drawable.ic_remove_object, unknown.iconRes);
        assertEquals(R.string.home_subtitle_remove, unknown.subtitleRes);
        assertEquals(R.string.banner_removal_title, unknown.titleRes);
    }

    @Test
    public void navigationHelperReadsHexAttributesAndConfig() {
        // hexValue accepts either case: '7' gives 7, and both 'b' and 'B' give 11.
        assertEquals(7, NavResourceHelper.hexValue('7'));
        assertEquals(11, NavResourceHelper.hexValue('b'));
        assertEquals(11, NavResourceHelper.hexValue('B'));
        // A non-hex character throws, and the message names the character.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> NavResourceHelper.hexValue('g'));
        assertEquals("Unexpected hex digit: g", e.getMessage());

        // launchSingleTop, set in a built attribute set, must read back at index 4 of
        // destinationAttrs, which pins that array's order.
        TypedArray action = RuntimeEnvironment.getApplication().obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.launchSingleTop, "true").build(), NavResourceHelper.destinationAttrs);
        assertTrue(action.getBoolean(4, false));

        // NavResourceHelper's config value is 100 in this setup.
        assertEquals(100, NavResourceHelper.INSTANCE.getConfigValue());
        String key = "measurement.upload.max_events_per_bundle";
        // The property is cleared in finally so other tests see the default again.
        try {
            System.setProperty(key, "not a number");
            // An override that can't be parsed falls back to the default of 1000.
            assertEquals(1000, ToolMapper.INSTANCE.getConfigValue());
            // The long override is narrowed to int.
            System.setProperty(key, String.valueOf((1L << 32) + 500));
            // 2^32 + 500 is 4294967796, and narrowing drops the high 32 bits, leaving 500.
            assertEquals(500, ToolMapper.INSTANCE.getConfigValue());
        } finally {
            System.clearProperty(key);
        }
    }

    @Test
    public void editorFragmentHandsItsDialogToTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorFragment fragment = new EditorFragment();
        // The fragment is shown as a dialog and the looper is idled so that its view exists before
        // any button is clicked.
        fragment.show(host.getSupportFragmentManager(), "EditorFragment");
        ShadowLooper.idleMainLooper();
        View view = fragment.requireView();
        // This click comes before any listener is set and must record nothing.
        view.findViewById(R.id.btnAction).performClick();
        List<Dialog> actions = new ArrayList<>();
        // The listener collects each dialog it is handed.
        fragment.listener = actions::add;
        view.findViewById(R.id.btnAction).performClick();
        view.findViewById(R.id.btnClose).performClick();
        // Both action and close report, each passing the fragment's own dialog.
        assertEquals(2, actions.size());
        assertSame(fragment.getDialog(), actions.get(0));
        assertSame(fragment.getDialog(), actions.get(1));
    }
}
