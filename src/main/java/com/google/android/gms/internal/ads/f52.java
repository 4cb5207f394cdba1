// The app's editor tool checks under their shrunk name, plus Kotlin's MapsKt.mapCapacity.
package com.google.android.gms.internal.ads;

import kotlin.collections.MapsKt;

import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool;

/**
 * Tool checks of the photo editor: c is the crop tool (own bottom bar, no capture on entry),
 * d the graphic tools (stickers, text) that share one graphic layer.
 */
public final class f52 {
    private f52() {
    }

    public static boolean c(EditorTool tool) {
        return tool == EditorTool.CROP;
    }

    public static boolean d(EditorTool tool) {
        return tool == EditorTool.STICKERS || tool == EditorTool.TEXT;
    }

    public static int f(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
