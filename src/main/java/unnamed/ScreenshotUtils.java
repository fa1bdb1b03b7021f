/*
 * Draws a view into an ARGB bitmap and writes it as a PNG into a "screenshots" folder in the app's
 * cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Captures a view as a bitmap and saves it as a PNG for sharing. */
public final class ScreenshotUtils {
    private ScreenshotUtils() {
    }

    public static Bitmap captureView(View view) {
        // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out yields a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File getScreenshotDir(Context context) {
        File dir = new File(context.getCacheDir(), "screenshots");
        // mkdirs' result is ignored; a folder that already exists is reused.
        dir.mkdirs();
        return dir;
    }

    public static File saveBitmap(Bitmap bitmap, String fileName, File dir) throws IOException {
        File file = new File(dir, fileName);
        // The stream is closed even if compress fails. A file with the same name is overwritten,
        // and PNG ignores the quality value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
