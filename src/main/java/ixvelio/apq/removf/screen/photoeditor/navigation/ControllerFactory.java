/*
 * A no-argument factory for the bottom navigation's Epoxy controller. It wires the controller's
 * click callback to a ListenerForwarder bound to the owning view, so a tool click reaches that
 * view's listener.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ControllerFactory extends Lambda implements Function0 {
    public final EditorMainBottomNavigationView view;

    public ControllerFactory(EditorMainBottomNavigationView editorMainBottomNavigationView) {
        super(0);
        this.view = editorMainBottomNavigationView;
    }

    @Override
    public final Object invoke() {
        // EditorMainBottomNavigationView wraps this factory in LazyKt.lazy, so it runs once, on
        // the first access to the controller.
        EditorNavigationEpoxyController editorNavigationEpoxyController = new EditorNavigationEpoxyController();
        editorNavigationEpoxyController.setCallbacks(new ListenerForwarder(this.view));
        return editorNavigationEpoxyController;
    }
}
