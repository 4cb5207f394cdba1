/*
 * Keeps a linear history of results as the current entry, a stack of earlier entries and a stack
 * of undone ones. push sets a new current and drops redo, while undo and redo swap current with
 * the top of the other stack. Example: reset(A), push(B), push(C) leaves undo [A, B] and current
 * C; undo then makes B current, with C on redo.
 */
package editor.removeobject.listeners

import android.graphics.Bitmap
import ixvelio.apq.removf.screen.editor.DetectedObject
import java.util.Stack

/** The remove-objects results: the current one, the ones before it and the undone ones. */
class EditHistory {
    /** One result: the image, the objects found in it, the ids removed and the mask used to make it. */
    class Entry(val bitmap: Bitmap, val objects: List<DetectedObject>, val removedIds: List<String>, val mask: Bitmap? = null)

    @JvmField val undoStack = Stack<Entry>()
    @JvmField val redoStack = Stack<Entry>()
    var current: Entry? = null
        private set

    /**
     * Counts the undo stack only, so it is false right after reset or once undo reaches the start,
     * even while redo holds entries.
     */
    fun hasChanges(): Boolean = undoStack.isNotEmpty()

    /** Starts over from [entry] (the original image). */
    fun reset(entry: Entry) {
        undoStack.clear()
        redoStack.clear()
        current = entry
    }

    fun push(entry: Entry) {
        current?.let { undoStack.push(it) }
        redoStack.clear()
        current = entry
    }

    fun undo(): Entry? {
        if (undoStack.isEmpty()) return null
        current?.let { redoStack.push(it) }
        current = undoStack.pop()
        return current
    }

    fun redo(): Entry? {
        if (redoStack.isEmpty()) return null
        current?.let { undoStack.push(it) }
        current = redoStack.pop()
        return current
    }

    /** Back to the first entry; every step is dropped. */
    fun revert(): Entry? {
        // firstElement is the bottom of the stack, the oldest entry: from undo [A, B] and current
        // C, revert returns A and leaves both stacks empty.
        val first = if (undoStack.isEmpty()) current else undoStack.firstElement()
        first?.let { reset(it) }
        return first
    }
}
