/*
 * Builds, in code, the cell view for one filter: a square thumbnail above the filter's title,
 * stacked vertically and centered horizontally. FilterItemModel creates it in buildView and fills
 * the thumbnail, title, selection state and click listener in bind.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Filter cell: thumbnail over the filter title; selected cells are highlighted. */
public final class FilterItemClickHandler extends LinearLayout {
    public final ImageView thumbnail;
    public final TextView title;

    public FilterItemClickHandler(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 64 dp to pixels; at density 2.0 that is 128 px, used for both sides of the
        // thumbnail.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnail, new LayoutParams(size, size));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
