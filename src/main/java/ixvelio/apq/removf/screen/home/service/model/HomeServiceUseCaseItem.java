/*
 * An immutable Home use-case card that can be passed in a Bundle or an Intent as a Parcelable.
 * writeToParcel flattens the five fields, and CREATOR rebuilds an item with the same values from
 * them. The two methods must handle the same fields in the same order.
 */
package ixvelio.apq.removf.screen.home.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A use-case card on Home: title, picture, pro mark and the deep link it opens. */
public final class HomeServiceUseCaseItem implements Parcelable {
    public final String id;
    public final String title;
    public final int imageRes;
    public final boolean isPro;
    public final String deepLink;

    public HomeServiceUseCaseItem(String id, String title, int imageRes, boolean isPro, String deepLink) {
        this.id = id;
        this.title = title;
        this.imageRes = imageRes;
        this.isPro = isPro;
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeInt(imageRes);
        // isPro is written as 1 or 0, and the reader takes any nonzero int as true.
        out.writeInt(isPro ? 1 : 0);
        out.writeString(deepLink);
    }

    /**
     * Android finds the creator through this public static field named CREATOR.
     */
    public static final Creator<HomeServiceUseCaseItem> CREATOR = new Creator<HomeServiceUseCaseItem>() {
        @Override
        public HomeServiceUseCaseItem createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the fields are read in the order
            // writeToParcel wrote them: id, title, imageRes, isPro, deepLink.
            return new HomeServiceUseCaseItem(in.readString(), in.readString(), in.readInt(), in.readInt() != 0, in.readString());
        }

        @Override
        public HomeServiceUseCaseItem[] newArray(int size) {
            return new HomeServiceUseCaseItem[size];
        }
    };
}
