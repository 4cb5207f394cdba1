package photoeditor.state;

import ixvelio.apq.removf.network.model.EditorSticker;

/**
 * Declares no members of its own. Everything comes from df.a_2, with EditorSticker as the element
 * type.
 */
public final class EditorStickerList extends df.a_2<EditorSticker> {
}
