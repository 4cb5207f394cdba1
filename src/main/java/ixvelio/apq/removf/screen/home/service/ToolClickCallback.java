package ixvelio.apq.removf.screen.home.service;

import android.view.View;

import ixvelio.apq.removf.screen.home.HomeActivity;

/**
 * Click on a tool item. type 0: target is the Home activity and item the service id to open.
 * type 1 (editor navigation: EditorNavigationEpoxyController.onToolClick) is joined by the editor area.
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
    public void onClick(View view) {
        if (type == 0) {
            HomeActivity.openService((HomeActivity) target, (String) item);
        }
    }
}
