/*
 * Lists the editor's tools. Each tool carries an icon drawable, a title string and a text key.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import ixvelio.apq.removf.R;

public enum EditorTool {
    FILTER(R.drawable.ic_filter_16, R.string.editor_tool_filter, "filter"),
    CROP(R.drawable.ic_crop_16, R.string.editor_tool_crop, "crop"),
    ADJUST(R.drawable.ic_adjust_16, R.string.editor_tool_adjust, "adjust"),
    STICKERS(R.drawable.ic_sticker_16, R.string.editor_tool_stickers, "stickers"),
    TEXT(R.drawable.ic_text_16, R.string.editor_tool_text, "text");
    
    public final String key;
    public final int iconRes;
    public final int titleRes;

    /**
     * Parameters come in the order icon, title, key, which is not the order the fields are
     * declared in.
     */
    EditorTool(int iconRes, int titleRes, String key) {
        this.key = key;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
