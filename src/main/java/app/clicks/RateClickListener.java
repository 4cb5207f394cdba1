package app.clicks;

import android.view.View;

/** The rating dialog's rate (RouterClickListener type 0) click under its own name; forwards to RouterClickListener. */
public final class RateClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RateClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        new RouterClickListener(target, type).onClick(view);
    }
}
