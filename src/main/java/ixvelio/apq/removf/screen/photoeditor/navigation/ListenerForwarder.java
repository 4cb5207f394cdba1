package ixvelio.apq.removf.screen.photoeditor.navigation;

import functions.Function1;

import jvm.Lambda;
import jvm.Intrinsics;

import base.Unit;

/**
 * Click callback installed by ControllerFactory. It reads the view's listener on every call, so a
 * listener set later still receives clicks; with no listener the click is ignored.
 */
public final class ListenerForwarder extends Lambda implements Function1 {
    public final EditorMainBottomNavigationView view;

    public ListenerForwarder(EditorMainBottomNavigationView editorMainBottomNavigationView) {
        super(1);
        this.view = editorMainBottomNavigationView;
    }

    @Override
    public final Object invoke(Object o) {
        EditorTool editorTool = (EditorTool) o;
        Intrinsics.checkNotNullParameter(editorTool, "it");
        EditorMainBottomNavigationView.OnToolSelectedListener listener = this.view.getListener();
        if (listener != null) {
            listener.onToolSelected(editorTool);
        }
        return Unit.INSTANCE;
    }
}
