/*
 * Runs MainActivity in Robolectric and drives the paused main looper by hand. It waits for rows
 * and for the ad settings fetch to finish, then waits for the icons. It prints each row's texts
 * and every public NinjaApi field. Finally it renders the decor view into a PNG, which needs
 * native graphics mode to produce real pixels.
 */
package com.norvira.clash.lightricks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvira.clash.lightricks.config.NinjaApi;
import com.norvira.clash.lightricks.config.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app in Robolectric against the guide server stand-in, prints what it shows and saves a
 * screenshot to target/screenshot.png. Not part of the tests: run it with mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Returns false while any row's icon is still empty or still a BitmapDrawable. When there are
     * no rows the loop is skipped and the result is true.
     */
    private static boolean iconsShown(MainActivity activity) {
        for (int row = 0; row < activity.recyclerView.getChildCount(); row++) {
            ImageView icon = activity.recyclerView.getChildAt(row).findViewById(R.id.imageView1);
            if (icon.getDrawable() == null || icon.getDrawable() instanceof BitmapDrawable) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The condition also passes once CHECK_INTERNET has been cleared, so a failed settings
        // fetch does not block the run. The assertion fails only after MainLooper's 15 s limit.
        assertTrue("no answer from the guide server stand-in", MainLooper.idleUntil(() -> activity.recyclerView.getChildCount() > 0
                && (WebService.success_server || !WebService.CHECK_INTERNET)));
        // The result is ignored: if the icons never load, the output and screenshot are still
        // produced after the wait runs out.
        MainLooper.idleUntil(() -> iconsShown(activity));
        for (int row = 0; row < activity.recyclerView.getChildCount(); row++) {
            View view = activity.recyclerView.getChildAt(row);
            System.out.println("Row " + row + ": " + ((TextView) view.findViewById(R.id.textView1)).getText()
                    + " | " + ((TextView) view.findViewById(R.id.description)).getText().toString().trim());
        }
        System.out.println("Ad settings of app " + WebService.GUIDE_ID + ", success_server=" + WebService.success_server
                + ", CHECK_INTERNET=" + WebService.CHECK_INTERNET + ":");
        // getFields returns only public fields, static ones such as ad_network included, and
        // field.get ignores the instance for those.
        for (Field field : NinjaApi.class.getFields()) {
            System.out.println("  " + field.getName() + " = " + field.get(activity.ninjaApi));
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view. A width or height of 0 would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // A first draw starts Glide's cross-fade from the placeholder; the second shows where it ends.
        screen.draw(new Canvas(shot));
        // One second of looper time lets the cross-fade finish before the second draw paints over
        // the same bitmap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
