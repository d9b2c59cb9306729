/*
 * Screenshot runner under Robolectric: native graphics mode makes drawing produce real pixels, and
 * the qualifiers give a 360x640 dp screen at xhdpi, which is 720x1280 px.
 */
package com.ichat.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

import java.io.FileOutputStream;

/**
 * The app's host: starts ListActivity, or the activity named by -Dactivity, lets it work for two
 * seconds and writes its screen to target/screen.png. Run with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", ListActivity.class.getName());
        // The property needs a fully qualified Activity class name; any other class fails at
        // asSubclass.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Twenty rounds of 100 ms, each running what the main looper has queued, so results posted
        // back from background work are drawn before the capture.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
