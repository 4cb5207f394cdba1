package editor

/** The editor's view model lives in ixvelio.apq.removf.screen.photoeditor; this name forwards to it. */
typealias EditorViewModel = ixvelio.apq.removf.screen.photoeditor.EditorViewModel
