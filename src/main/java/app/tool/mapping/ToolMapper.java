/*
 * Builds the display data for one editing tool: createToolItem takes a tool name and runs it
 * through four separate switches, one each for icon, ripple background, subtitle and title, then
 * packs the four resource ids with the name into a ToolItem. Each switch branches on the name's
 * hash and then confirms the exact text with equals, so any name that is not listed falls back to
 * the remove-object resources. The switches share no state, so each one can be edited or reordered
 * alone. The class also serves as a ValueSupplier through a shared singleton, returning an int
 * read from a measurement library call.
 */
package app.tool.mapping;

import com.google.android.gms.internal.measurement.va_2;

import model.ToolItem;
import ixvelio.apq.removf.R;

/**
 * Stateless apart from the two constants, so the one shared INSTANCE can be used from any thread.
 */
public final class ToolMapper implements ValueSupplier {
    /**
     * Single shared instance, used where a ValueSupplier object is needed, since createToolItem
     * itself is static.
     */
    public static final ToolMapper INSTANCE = new ToolMapper();
    /**
     * One-element attribute array holding only itemSpacing, in the form used when reading styled
     * attributes, so index 0 of the result is that attribute.
     */
    public static final int[] ITEM_SPACING_ATTRS = {com.karumi.dexter.R.attr.itemSpacing};

    @Override // app.tool.mapping.ValueSupplier
    public Object getConfigValue() {
        return (int) va_2.d.zza().zzz();
    }

    /**
     * The name is matched case-sensitively and must not be null, since hashCode is called on it at
     * once. Example: "sky_wizard" gives ic_sky, ripple_sky_tool_item_view,
     * home_subtitle_sky_wizard as subtitle and home_subtitle_sky_wizard again as title, while
     * "Sky_Wizard" or "crop" gets every remove-object default.
     */
    public static ToolItem createToolItem(String tool) {
        int iconRes;
        // Set up front because the subtitle switch has no default branch, so a name whose hash
        // matches no case keeps this value.
        int subtitleRes = R.string.home_subtitle_remove;
        // A name can share a hash with a listed one without being equal, so every case checks
        // equals and falls back to ic_remove_object when it fails.
        switch (tool.hashCode()) {
            case -1796746793:
                if (tool.equals("passport_maker")) {
                    iconRes = R.drawable.ic_tool_passport_maker;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case -1307827859:
                if (tool.equals("editor")) {
                    iconRes = R.drawable.ic_editor_32;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case -584346486:
                if (tool.equals("enhance_image")) {
                    iconRes = R.drawable.ic_enhance_image;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case 92962932:
                if (tool.equals("anime")) {
                    iconRes = R.drawable.ic_restyle;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case 112850889:
                if (tool.equals("remove_background")) {
                    iconRes = R.drawable.ic_remove_bg;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case 327209118:
                if (tool.equals("restoration")) {
                    iconRes = R.drawable.ic_restoration;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case 1097529182:
                if (tool.equals("restyle")) {
                    iconRes = R.drawable.ic_art_effect;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case 1099411017:
                if (tool.equals("sky_wizard")) {
                    iconRes = R.drawable.ic_sky;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            case 1215941466:
                // The equals result is discarded, because a match and a miss both lead to the same
                // remove-object icon.
                tool.equals("remove_object");
                iconRes = R.drawable.ic_remove_object;
                break;
            case 1945504806:
                if (tool.equals("one_touch")) {
                    iconRes = R.drawable.ic_one_touch_home;
                    break;
                }
                iconRes = R.drawable.ic_remove_object;
                break;
            // Reached by every unlisted name, for example an empty string.
            default:
                iconRes = R.drawable.ic_remove_object;
                break;
        }
        // The ripple switch has no cases for "editor" or "one_touch", so both go to the default
        // ripple_remove_object_tool_item_view.
        int rippleRes;
        switch (tool.hashCode()) {
            case -1796746793:
                if (tool.equals("passport_maker")) {
                    // passport_maker shares the enhance ripple with enhance_image rather than
                    // having one of its own.
                    rippleRes = R.drawable.ripple_enhance_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case -584346486:
                if (tool.equals("enhance_image")) {
                    rippleRes = R.drawable.ripple_enhance_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case 92962932:
                if (tool.equals("anime")) {
                    rippleRes = R.drawable.ripple_anime_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case 112850889:
                if (tool.equals("remove_background")) {
                    rippleRes = R.drawable.ripple_remove_bg_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case 327209118:
                if (tool.equals("restoration")) {
                    rippleRes = R.drawable.ripple_restoration_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case 1097529182:
                if (tool.equals("restyle")) {
                    rippleRes = R.drawable.ripple_restyle_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case 1099411017:
                if (tool.equals("sky_wizard")) {
                    rippleRes = R.drawable.ripple_sky_tool_item_view;
                    break;
                }
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            case 1215941466:
                // As in the icon switch, the equals result changes nothing, since both outcomes
                // use the remove-object ripple.
                tool.equals("remove_object");
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
            default:
                rippleRes = R.drawable.ripple_remove_object_tool_item_view;
                break;
        }
        // Writes into the preset subtitleRes, and with no default any unmatched hash leaves the
        // home_subtitle_remove set above.
        switch (tool.hashCode()) {
            case -1796746793:
                if (tool.equals("passport_maker")) {
                    // passport_maker uses home_all_tool_passport_maker for both subtitle and
                    // title, so the two lines of text are the same string.
                    subtitleRes = R.string.home_all_tool_passport_maker;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case -1307827859:
                if (tool.equals("editor")) {
                    subtitleRes = R.string.home_subtitle_editor;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case -584346486:
                if (tool.equals("enhance_image")) {
                    subtitleRes = R.string.home_subtitle_enhance;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 92962932:
                if (tool.equals("anime")) {
                    subtitleRes = R.string.home_subtitle_anime;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 112850889:
                if (tool.equals("remove_background")) {
                    subtitleRes = R.string.home_subtitle_remove_background;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 327209118:
                if (tool.equals("restoration")) {
                    subtitleRes = R.string.home_subtitle_restore;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 1097529182:
                if (tool.equals("restyle")) {
                    subtitleRes = R.string.home_subtitle_restyle;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 1099411017:
                if (tool.equals("sky_wizard")) {
                    subtitleRes = R.string.home_subtitle_sky_wizard;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 1215941466:
                tool.equals("remove_object");
                subtitleRes = R.string.home_subtitle_remove;
                break;
            case 1945504806:
                if (tool.equals("one_touch")) {
                    // one_touch takes its subtitle from remove_objects_mode_one_touch, a string
                    // that is reused below as its title.
                    subtitleRes = R.string.remove_objects_mode_one_touch;
                    break;
                }
                subtitleRes = R.string.home_subtitle_remove;
                break;
        }
        // Unlike the subtitle, the title has no preset value, so this switch needs its default
        // branch for every path to assign titleRes.
        int titleRes;
        switch (tool.hashCode()) {
            case -1796746793:
                if (tool.equals("passport_maker")) {
                    titleRes = R.string.home_all_tool_passport_maker;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case -1307827859:
                if (tool.equals("editor")) {
                    titleRes = R.string.banner_editor_title;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case -584346486:
                if (tool.equals("enhance_image")) {
                    titleRes = R.string.banner_enhance_title;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case 92962932:
                if (tool.equals("anime")) {
                    titleRes = R.string.banner_anime_title;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case 112850889:
                if (tool.equals("remove_background")) {
                    titleRes = R.string.banner_remove_background_title;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case 327209118:
                if (tool.equals("restoration")) {
                    // restoration's title reuses the home_subtitle_restore string, so its title
                    // and subtitle are the same text.
                    titleRes = R.string.home_subtitle_restore;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case 1097529182:
                if (tool.equals("restyle")) {
                    titleRes = R.string.banner_restyle_title;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case 1099411017:
                if (tool.equals("sky_wizard")) {
                    // sky_wizard's title is also its subtitle string, home_subtitle_sky_wizard.
                    titleRes = R.string.home_subtitle_sky_wizard;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            case 1215941466:
                tool.equals("remove_object");
                // remove_object and all unknown names share banner_removal_title.
                titleRes = R.string.banner_removal_title;
                break;
            case 1945504806:
                if (tool.equals("one_touch")) {
                    titleRes = R.string.remove_objects_mode_one_touch;
                    break;
                }
                titleRes = R.string.banner_removal_title;
                break;
            default:
                titleRes = R.string.banner_removal_title;
                break;
        }
        // The name is passed through unchanged, so the item keeps the caller's exact string even
        // when every resource came from the fallbacks.
        return new ToolItem(tool, iconRes, rippleRes, subtitleRes, titleRes);
    }
}
