/*
 * Dialog for editing a text graphic. The caller sets text, item and onEdit before showing it.
 * onCreateDialog fills an EditText with text, and Done passes the typed string with item to
 * onEdit.
 */
package ixvelio.apq.removf.screen.photoeditor.text.input

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import graphic.TextItem
import ixvelio.apq.removf.R

/** Edits a text graphic: the text field starts with the current text; Done hands text and style back. */
class TextInputFragment : DialogFragment() {
    var text: String = ""
    var item: TextItem? = null
    var onEdit: ((String, TextItem) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        // A fixed id lets Android save and restore the typed text when the dialog is recreated.
        input.id = R.id.text_input
        input.setText(text)
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(R.string.editor_text_input_done) { _, _ ->
                val current = item
                // With no item set, Done closes the dialog without calling onEdit.
                if (current != null) onEdit?.invoke(input.text.toString(), current)
            }
            .create()
    }
}
