/*
 * Describes one tool entry through its id and its resource ids for icon, ripple background,
 * subtitle and title. The only mutable field is labelVisible, which the sheet reads through
 * isVisible.
 */
package model;

import ixvelio.apq.removf.IxveLioApplication;

/**
 * A tool of the home screen and the all-tools sheet, with its display resources.
 */
public final class ToolItem {
    public final String id;
    public final int iconRes;
    public final int rippleRes;
    public final int subtitleRes;
    public final int titleRes;
    /** Whether the item's label (e.g. "new") is shown in the all-tools sheet. */
    public boolean labelVisible;

    public ToolItem(String id, int iconRes, int rippleRes, int subtitleRes, int titleRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.rippleRes = rippleRes;
        this.subtitleRes = subtitleRes;
        this.titleRes = titleRes;
    }

    public String getTitle() {
        // The title is looked up on every call through the application context, so it follows the
        // current resources. The call needs IxveLioApplication's context to be set.
        return IxveLioApplication.Companion.getContext().getString(titleRes);
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * The background that views take is the ripple resource.
     */
    public int getBackgroundRes() {
        return rippleRes;
    }

    /**
     * This returns labelVisible, which says whether the label is shown, not whether the tool
     * itself is.
     */
    public boolean isVisible() {
        return labelVisible;
    }
}
