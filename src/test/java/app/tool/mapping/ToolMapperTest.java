package app.tool.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.ui.navigation.NavResourceHelper;
import ixvelio.apq.removf.R;
import model.ToolItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolMapperTest {

    @Test
    public void knownToolGetsItsOwnResources() {
        ToolItem item = ToolMapper.createToolItem("anime");
        assertEquals(R.drawable.ic_restyle, item.iconRes);
        assertEquals(R.drawable.ripple_anime_tool_item_view, item.getBackgroundRes());
        assertEquals(R.string.home_subtitle_anime, item.subtitleRes);
        assertEquals("anime", item.id);
        assertEquals(item.getTitle(), org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.banner_anime_title));
    }

    @Test
    public void editorHasNoRippleCaseAndUnknownFallsBackToRemoveObject() {
        ToolItem editor = ToolMapper.createToolItem("editor");
        assertEquals(R.drawable.ic_editor_32, editor.iconRes);
        assertEquals(R.drawable.ripple_remove_object_tool_item_view, editor.rippleRes);
        ToolItem unknown = ToolMapper.createToolItem("no_such_tool");
        assertEquals(R.drawable.ic_remove_object, unknown.iconRes);
        assertEquals(R.string.home_subtitle_remove, unknown.subtitleRes);
        assertEquals(R.string.banner_removal_title, unknown.titleRes);
    }

    @Test
    public void hexValueReadsBothCasesAndRejectsOthers() {
        assertEquals(7, NavResourceHelper.hexValue('7'));
        assertEquals(11, NavResourceHelper.hexValue('b'));
        assertEquals(11, NavResourceHelper.hexValue('B'));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> NavResourceHelper.hexValue('g'));
        assertEquals("Unexpected hex digit: g", e.getMessage());
    }
}
