// Replacement for EpMedia's EpEditor: runs Debian's ffmpeg (setting ffmpeg.path) on a background thread.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ffmpeg runs here as an external process, with -y added unless already present, and progress
 * comes from parsing its time= output; EpMedia instead executes ffmpeg through its bundled native
 * library.
 */
public class EpEditor {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static class OutputOption {
        final String path;

        public OutputOption(String path) {
            this.path = path;
        }
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        if (video.start >= 0) Collections.addAll(args, "-ss", String.valueOf(video.start));
        if (video.start >= 0 && video.duration > 0) Collections.addAll(args, "-t", String.valueOf(video.duration));
        Collections.addAll(args, "-i", video.path);
        if (!video.filters.isEmpty()) Collections.addAll(args, "-vf", String.join(",", video.filters));
        args.add(output.path);
        run(args, video.start >= 0 && video.duration > 0 ? video.duration * 1000L : Jni.VideoUitls.getDuration(video.path), listener);
    }

    /** Runs an ffmpeg command line (with or without the leading "ffmpeg"); duration in ms, for progress. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmd.trim().split("\\s+")));
        if (args.get(0).endsWith("ffmpeg")) args.remove(0);
        run(args, duration, listener);
    }

    private static void run(List<String> args, long duration, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        if (!args.contains("-y")) cmd.add("-y");
        cmd.addAll(args);
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    if (m.find() && duration > 0) {
                        double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1000;
                        listener.onProgress((float) Math.min(1, ms / duration));
                    }
                }
                if (process.waitFor() == 0) listener.onSuccess();
                else listener.onFailure();
            } catch (Exception e) {
                listener.onFailure();
            }
        }).start();
    }
}
