package ixvelio.apq.removf.screen.home.service;

import android.view.View;

import ixvelio.apq.removf.screen.photoeditor.navigation.EditorNavigationEpoxyController;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool;

/**
 * Routes a tool click by type: 1 is a tool of the editor's bottom navigation.
 */
public final class ToolClickCallback implements View.OnClickListener {
    public final Object receiver;
    public final int type;
    public final Object argument;

    public ToolClickCallback(Object receiver, int type, Object argument) {
        this.receiver = receiver;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                EditorNavigationEpoxyController.onToolClick((EditorNavigationEpoxyController) this.receiver, (EditorTool) this.argument, view);
                return;
            default:
                throw new IllegalStateException("Unknown click type " + this.type);
        }
    }
}
