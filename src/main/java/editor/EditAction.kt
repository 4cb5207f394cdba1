/*
 * Wraps one restorable edit per case, each holding the state of one menu or of the graphic layer.
 * EditorStateRenderer matches on the case to replay it, so a new case needs its own branch there.
 */
package editor

import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView
import ixvelio.apq.removf.screen.photoeditor.view.EditorGraphicView

/** The edit a history entry carries: a filter pick, the adjust values or the graphic layer. */
sealed class EditAction {
    data class Filter(val filterState: FilterMenuView.FilterState) : EditAction()
    data class Adjust(val state: AdjustMenuView.AdjustState) : EditAction()
    data class Graphic(val graphic: EditorGraphicView.GraphicState) : EditAction()
}
