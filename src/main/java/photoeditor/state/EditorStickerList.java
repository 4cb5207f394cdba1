package photoeditor.state;

import ixvelio.apq.removf.network.model.EditorSticker;

import java.util.ArrayList;

/**
 * Declares no members of its own. Everything comes from ArrayList, with EditorSticker as the element
 * type.
 */
public final class EditorStickerList extends ArrayList<EditorSticker> {
}
