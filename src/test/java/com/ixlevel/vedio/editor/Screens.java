package com.ixlevel.vedio.editor;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: lets the main looper and the app's background work run until a condition holds. */
public final class Screens {
    public interface Condition { boolean holds(); }

    public static void waitFor(Condition condition) {
        // At most 400 rounds of 50 ms main looper time plus 10 ms of real sleep before failing: 20
        // s of simulated time, about 4 s of wall time.
        for (int i = 0; !condition.holds(); i++) {
            if (i == 400) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background threads time to post their results to the main
            // looper.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The next activity the app starts, waiting for it. */
    public static Intent nextStarted() {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts a stand-in server of stubs/server on 127.0.0.1 and returns once it listens. */
    public static Process server(String script, int port) throws IOException {
        Process server = new ProcessBuilder("python3", "stubs/server/" + script, String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the script prints its first line. If the script exits without output,
        // readLine returns null and this returns anyway.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return server;
    }

    /** Whether a dialog showing this text is on screen. */
    public static boolean showing(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && ShadowView.innerText(d.getWindow().getDecorView()).contains(text));
    }

    /** How many of this process's file descriptors are open on the file (Linux /proc). */
    public static long openHandles(File file) throws IOException {
        // The canonical path is used because /proc/self/fd links point to resolved paths. This
        // works on Linux only.
        Path path = file.getCanonicalFile().toPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(path);
                } catch (IOException e) {
                    // A descriptor that closes while the list is read can no longer be resolved
                    // and counts as not open.
                    return false;
                }
            }).count();
        }
    }
}
