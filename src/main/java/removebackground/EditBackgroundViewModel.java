/*
 * Holds the chosen background colour and an EditHistory of earlier choices. selectBackground
 * records a snapshot before every change. setState applies a snapshot without recording it, for
 * restoring undone or redone states.
 */
package removebackground;

import androidx.lifecycle.ViewModel;

/** The background chosen in the remove-background editor, with its edit history. */
public final class EditBackgroundViewModel extends ViewModel {
    public final EditHistory history = new EditHistory();
    /**
     * null stands for a transparent background.
     */
    private Integer backgroundColor;

    /**
     * The current choice. With record set it is also pushed on the undo stack and the redo stack
     * is cleared, as before a new choice.
     */
    public EditHistory.State currentState(boolean record) {
        // The snapshot copies the current colour at this moment, so later changes do not affect
        // it.
        EditHistory.State state = new EditHistory.State(backgroundColor);
        if (record) {
            history.undoStack.add(state);
            // Recording a new state throws away any redo entries, so a new choice ends the redo
            // chain.
            history.redoStack.clear();
        }
        return state;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setState(EditHistory.State state) {
        backgroundColor = state.backgroundColor;
    }

    /** Records the current choice in the history, then takes the new one. */
    public void selectBackground(Integer color) {
        // From red, selectBackground(blue) leaves red on top of the undo stack, an empty redo
        // stack and blue as the current colour.
        currentState(true);
        backgroundColor = color;
    }
}
