/*
 * A single click listener for two kinds of item, chosen by type at construction: type 0 opens a
 * service from Home, and type 1 hands an editor tool and the clicked view to
 * EditorNavigationEpoxyController.onToolClick. target and item are held as Object and cast only
 * when a click arrives.
 */
package ixvelio.apq.removf.screen.home.service;

import android.view.View;

import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorNavigationEpoxyController;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool;

/**
 * Click on a tool item. type 0: target is the Home activity and item the service id to open;
 * type 1: a tool of the editor's bottom navigation.
 */
public final class ToolClickCallback implements View.OnClickListener {
    public final Object target;
    public final int type;
    public final Object item;

    public ToolClickCallback(Object target, int type, Object item) {
        this.target = target;
        this.type = type;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // A target or item of the wrong class for its type throws ClassCastException here,
                // at click time rather than at construction.
                HomeActivity.openService((HomeActivity) this.target, (String) this.item);
                return;
            case 1:
                EditorNavigationEpoxyController.onToolClick((EditorNavigationEpoxyController) this.target, (EditorTool) this.item, view);
                return;
            default:
                // The constructor accepts any type number, so a type other than 0 or 1 fails only
                // on the first click.
                throw new IllegalStateException("Unknown click type " + this.type);
        }
    }
}
