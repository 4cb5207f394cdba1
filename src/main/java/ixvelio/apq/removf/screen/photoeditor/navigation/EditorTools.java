/*
 * Stateless identity checks on EditorTool constants; a null tool gives false from both.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

/**
 * Tool checks of the photo editor: isCrop is the crop tool (own bottom bar, no capture on entry),
 * isGraphic the graphic tools (stickers, text) that share one graphic layer.
 */
public final class EditorTools {
    private EditorTools() {
    }

    public static boolean isCrop(EditorTool tool) {
        return tool == EditorTool.CROP;
    }

    public static boolean isGraphic(EditorTool tool) {
        return tool == EditorTool.STICKERS || tool == EditorTool.TEXT;
    }
}
