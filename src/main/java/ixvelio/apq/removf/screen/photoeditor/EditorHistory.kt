/*
 * Linear undo and redo over EditorState values. push records a new state and drops any redo
 * branch, replace overwrites the current state, and undo and redo move the top state from one list
 * to the other.
 */
package ixvelio.apq.removf.screen.photoeditor

/** Undo and redo stacks of editor states; the current state is the last undo state. */
class EditorHistory {
    val undoStates: MutableList<EditorState> = ArrayList()
    val redoStates: MutableList<EditorState> = ArrayList()

    fun current(): EditorState? = undoStates.lastOrNull()

    fun push(state: EditorState) {
        undoStates.add(state)
        redoStates.clear()
    }

    fun replace(state: EditorState) {
        if (undoStates.isEmpty()) undoStates.add(state) else undoStates[undoStates.lastIndex] = state
    }

    fun undo(): EditorState? {
        // The first state is never undone. With [A, B, C], undo moves C to the redo list and
        // returns B, a second undo returns A, and a third returns null.
        if (undoStates.size <= 1) return null
        redoStates.add(undoStates.removeAt(undoStates.lastIndex))
        return current()
    }

    fun redo(): EditorState? {
        if (redoStates.isEmpty()) return null
        undoStates.add(redoStates.removeAt(redoStates.lastIndex))
        return current()
    }
}
