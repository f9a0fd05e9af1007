package com.ixlevel.vedio.editor;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: lets the main looper and the app's background work run until a condition holds. */
public final class Screens {
    public interface Condition { boolean holds(); }

    public static void waitFor(Condition condition) {
        for (int i = 0; !condition.holds(); i++) {
            if (i == 400) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The next activity the app starts, waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
