/*
 * Finds the launcher activity through the package manager and runs it with three seconds of
 * main-looper time. It then builds the activity that the launcher activity started, passing the
 * same intent. It prints that activity's visible text and draws its decor view into a PNG under
 * target/run. The second class is taken from the first activity's started intent, so the launcher
 * activity must start one within that time.
 */
package com.brasanix.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Boots the app from the manifest's launcher, lets the splash pass, prints the texts of the main
 * menu and saves a screenshot of it. Not a test of its own: AppMain runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // With no launcher activity for the package, this gives null and the next statement
        // throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> splashClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("launcher: " + splashClass.getName());

        Activity splash = Robolectric.buildActivity(splashClass, main).setup().get();
        // Moves the looper clock forward so delayed posts run, such as a splash timer; a delay
        // over three seconds leaves next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("after the splash: " + nextClass.getName());

        // Reusing the captured intent keeps any extras the splash put on it.
        Activity menu = Robolectric.buildActivity(nextClass, next).setup().get();
        // Runs tasks posted during setup without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = menu.getWindow().getDecorView();
        printTexts(decor);

        // The size comes from layout under w360dp-h1100dp; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/run/main-menu.png");
        // The stream cannot open while target/run is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first, printing a parent's text before its children's.
     */
    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
