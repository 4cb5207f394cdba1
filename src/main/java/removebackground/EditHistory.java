/*
 * Two public stacks of background snapshots. Their callers push and clear them directly, and
 * EditBackgroundViewModel is the only code shown that touches them.
 */
package removebackground;

import java.util.Stack;

/** Undo and redo stacks of the remove-background editor's background choices. */
public final class EditHistory {
    /** One background choice: a colour, or null for transparent. */
    public static final class State {
        public final Integer backgroundColor;

        public State(Integer backgroundColor) {
            this.backgroundColor = backgroundColor;
        }
    }

    public final Stack<State> undoStack = new Stack<>();
    public final Stack<State> redoStack = new Stack<>();
}
