package ixvelio.apq.removf.screen.photoeditor

import android.net.Uri
import editor.EditAction
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool

/** One history entry of the editor: the active tool, the image it works on and its pending edit. */
data class EditorState(val tool: EditorTool, val uri: Uri, val action: EditAction? = null)
