package app.clicks;

import android.view.View;

/** The rating dialog's first-star (NavigationClickListener type 0) click under its own name; forwards to NavigationClickListener. */
public final class StarClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public StarClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        new NavigationClickListener(target, type).onClick(view);
    }
}
