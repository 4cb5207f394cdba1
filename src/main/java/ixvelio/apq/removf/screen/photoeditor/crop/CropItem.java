/*
 * Models the options of the crop menu: each carries an id, an icon resource and a title resource
 * that getTitle resolves through a Context. FixedCropItem describes an aspect ratio instead and
 * builds its title from its two numbers. The other subclasses are fixed options, each with a
 * shared INSTANCE. Only FixedCropItem overrides equals and hashCode, so it matches by value and
 * the rest match by identity.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import android.content.Context;

import ixvelio.apq.removf.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class CropItem {
    public final String id;
    public final int iconRes;
    public final int titleRes;

    public static final class FixedCropItem extends CropItem {
        /**
         * These fields shadow the base fields of the same name, and getId and getIconRes are
         * overridden to return them.
         */
        public final String id;
        public final int iconRes;
        public final int aspectRatioX;
        public final int aspectRatioY;

        public FixedCropItem(String id, int iconRes, int aspectRatioX, int aspectRatioY) {
            // -1 fills titleRes, which this class never resolves because getTitle is overridden.
            super(id, -1, iconRes);
            this.id = id;
            this.iconRes = iconRes;
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
        }

        @Override
        public final int getIconRes() {
            return this.iconRes;
        }

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The title is the ratio itself, so 16 and 9 give "16:9"; context is not used.
            return this.aspectRatioX + ":" + this.aspectRatioY;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FixedCropItem)) {
                return false;
            }
            FixedCropItem other = (FixedCropItem) o;
            String otherId = other.id;
            if (!Intrinsics.areEqual(this.id, otherId)) {
                return false;
            }
            if (this.iconRes != other.iconRes) {
                return false;
            }
            if (this.aspectRatioX != other.aspectRatioX) {
                return false;
            }
            return this.aspectRatioY == other.aspectRatioY;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the order equals compares them: ((id.hashCode() * 31 + iconRes)
            // * 31 + aspectRatioX) * 31 + aspectRatioY.
            int result = this.id.hashCode() * 31;
            int withIcon = (result + Integer.hashCode(this.iconRes)) * 31;
            int withX = (withIcon + Integer.hashCode(this.aspectRatioX)) * 31;
            return Integer.hashCode(this.aspectRatioY) + withX;
        }

        @Override
        public final String toString() {
            return new StringBuilder("FixedRatio(id=").append(this.id).append(", iconRes=").append(this.iconRes)
                    .append(", aspectRatioX=").append(this.aspectRatioX).append(", aspectRatioY=").append(this.aspectRatioY).append(')').toString();
        }
    }

    public static final class AvaCropItem extends CropItem {

        /**
         * Equality here is identity, so a newly constructed AvaCropItem never equals INSTANCE; the
         * same holds for each singleton type below.
         */
        public static final AvaCropItem INSTANCE = new AvaCropItem();

        public AvaCropItem() {
            super("Ava", R.string.editor_tool_crop_flip_avar, R.drawable.ic_ratio_ava);
        }
    }

    public static final class FlipCropItem extends CropItem {

        public static final FlipCropItem INSTANCE = new FlipCropItem();

        public FlipCropItem() {
            super("Flip", R.string.editor_tool_crop_flip_horizontal, R.drawable.ic_ratio_flip_horizontal);
        }
    }

    public static final class FreeCropItem extends CropItem {

        public static final FreeCropItem INSTANCE = new FreeCropItem();

        public FreeCropItem() {
            // FreeCropItem.INSTANCE is the default selection in CropMenuEpoxyController and the
            // value CropMenuView resets to.
            super("Free", R.string.editor_tool_crop_free, R.drawable.ic_ratio_free_normal);
        }
    }

    public static final class OriginalCropItem extends CropItem {

        public static final OriginalCropItem INSTANCE = new OriginalCropItem();

        public OriginalCropItem() {
            super("Original", R.string.editor_tool_crop_origin, R.drawable.ic_ratio_original);
        }
    }

    public static final class PostCropItem extends CropItem {

        public static final PostCropItem INSTANCE = new PostCropItem();

        public PostCropItem() {
            super("Post", R.string.editor_tool_crop_flip_post, R.drawable.ic_ratio_post);
        }
    }

    public static final class RotateCropItem extends CropItem {

        public static final RotateCropItem INSTANCE = new RotateCropItem();

        public RotateCropItem() {
            super("Rotate", R.string.editor_tool_crop_rotate, R.drawable.ic_ratio_rotate);
        }
    }

    public static final class StoryCropItem extends CropItem {

        public static final StoryCropItem INSTANCE = new StoryCropItem();

        public StoryCropItem() {
            super("Story", R.string.editor_tool_crop_flip_story, R.drawable.ic_ratio_story);
        }
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // titleRes is resolved on every call, so the text comes from the resources of whichever
        // Context is passed.
        String string = context.getString(this.titleRes);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(titleRes)");
        return string;
    }

    /**
     * The arguments come in the order id, titleRes, iconRes, which differs from the field order
     * above; each subclass passes the title before the icon.
     */
    public CropItem(String id, int titleRes, int iconRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
