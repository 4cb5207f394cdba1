/*
 * Square "none" cell built in code, at least 64 dp on each side with its label centered.
 * FilterNoneItemModel creates and binds it.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The "none" cell that clears the filter. */
public final class FilterNoneHolder extends TextView {
    public FilterNoneHolder(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(ixvelio.apq.removf.R.string.editor_tool_filter_none);
        // Same 64 dp as the thumbnail in FilterItemClickHandler, so the none cell is at least as
        // large as a filter thumbnail.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        setMinWidth(size);
        setMinHeight(size);
    }
}
