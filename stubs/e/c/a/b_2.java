package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loading library: reads the URL's bytes off the main thread, decodes them
 * and sets the bitmap on the main thread; leaves the view as it is when that fails.
 */
public class b_2 {

    private String url;

    public static b_2 b(Context context) {
        return new b_2();
    }

    public b_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView view) {
        String source = url;
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // not loaded: the view stays as it is
            }
        }).start();
    }
}
