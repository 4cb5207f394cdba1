/*
 * A one-argument callback that hands a clicked tool to the navigation view's current
 * OnToolSelectedListener and then returns Unit.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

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
        // The listener is read from the view on every call, not captured once, so changing it
        // later takes effect on the next click.
        EditorMainBottomNavigationView.OnToolSelectedListener listener = this.view.getListener();
        if (listener != null) {
            listener.onToolSelected(editorTool);
        }
        return Unit.INSTANCE;
    }
}
