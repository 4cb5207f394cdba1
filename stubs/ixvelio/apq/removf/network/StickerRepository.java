// Stand-in for the sticker catalogue service: serves sticker images it makes itself (no network).
package ixvelio.apq.removf.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ixvelio.apq.removf.network.model.EditorSticker;
import photoeditor.state.EditorStickerList;

public final class StickerRepository {
    private static final int SIZE = 128;
    private static final int[] COLORS = {Color.RED, Color.rgb(255, 152, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.rgb(121, 85, 72)};
    private static final String[] GROUPS = {"shapes", "dots"};

    private final File dir;

    public StickerRepository(Context context) {
        this.dir = new File(context.getCacheDir(), "sticker_catalogue");
    }

    /** Groups of sticker images as file urls; each image is drawn once and then reused. */
    public EditorStickerList fetchStickers() {
        EditorStickerList list = new EditorStickerList();
        for (int g = 0; g < GROUPS.length; g++) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < COLORS.length; i++) {
                File file = draw(GROUPS[g] + "_" + i + ".png", g, COLORS[i]);
                if (file != null) {
                    urls.add(Uri.fromFile(file).toString());
                }
            }
            String icon = urls.isEmpty() ? "" : urls.get(0);
            list.add(new EditorSticker(GROUPS[g], icon, urls));
        }
        return list;
    }

    private File draw(String name, int shape, int color) {
        File file = new File(dir, name);
        if (file.exists()) {
            return file;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (shape == 0) {
            canvas.drawRect(SIZE * 0.15f, SIZE * 0.15f, SIZE * 0.85f, SIZE * 0.85f, paint);
        } else {
            canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE * 0.4f, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
