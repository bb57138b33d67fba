package com.norvira.clash.lightricks;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Volley and Glide answer on the main looper, which Robolectric keeps paused: run it until done, or for 15 s. */
final class MainLooper {

    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 50 ms make 15 s. The sleep lets network threads work, and idleFor runs
        // what they posted to the main looper.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }
}
