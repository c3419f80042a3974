/*
 * Drives the app from its launcher entry through the splash to the screen the splash opens. It
 * saves a PNG of the splash, of that screen and of the latest dialog under target/screens. start
 * builds and draws the splash, then idles the main looper past the splash delay so the splash
 * starts its next activity. The started intent names the class to build next. png renders any
 * laid-out view to a bitmap and writes it to a file.
 */
package com.app.tikitokana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app as the launcher would, lets the splash run out, opens the activity that
 * it started and writes a PNG of each screen, and of the dialog shown, under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        png("splash", splash.getWindow().getDecorView());
        // Five seconds of looper time is what MainActivityTest shows the splash needs before it
        // starts the menu. With less time there is no started intent, and the next step throws.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(next, started).setup().get();
        // This is read right after setup, so it is the dialog the menu showed while being created,
        // which MenuPgTest treats as the rate dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        png("menu", menu.getWindow().getDecorView());
        png("dialog", dialog.getWindow().getDecorView());
    }

    private static void png(String name, View view) throws Exception {
        // The size comes from the layout done by setup. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (OutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
