package app.clicks;

import android.view.View;

/** The rating dialog's close (MultiActionClickListener type 0) click under its own name; forwards to MultiActionClickListener. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CloseClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        new MultiActionClickListener(target, type).onClick(view);
    }
}
