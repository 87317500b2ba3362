/*
 * Boots the splash activity under Robolectric, follows each activity the app starts and reports
 * the last one: its visible texts go to standard output and its window is drawn into a 480 by 800
 * PNG. A 50 ms polling loop idles the main looper and checks for started intents.
 */
package dev.the.zaltavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.potter.sortinghat.splash.SplashActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=StartApp` boots the app as Android would (the application, then
 * the launcher activity, then each activity it starts), runs the main looper for the splash's
 * seconds, prints the texts on the screen it reaches and draws that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The limit only ever shrinks: a launch at 2 s sets it to 3 s, and a second launch at 2.5
        // s keeps 3 s, since min keeps the earlier time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // Runs the tasks already due on the main looper, so posted work such as the stub ad
            // loads gets to run.
            shadowOf(Looper.getMainLooper()).idle();
            // Takes at most one recorded start intent per pass, or null if none.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Passing the intent lets its extras reach getIntent; an intent without a
                // component throws here.
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                end = Math.min(end, System.currentTimeMillis() + 1000);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root);
        // Exact specs give the tree the same size as the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
