// Replacement for EpMedia's editor (obfuscated names): a = run the edits, c = run a command line.
package d;

import media.VideoCutExecutor;

public class c {

    public static class c_2 extends VideoCutExecutor.OutputPath {
        public c_2(String path) {
            super(path);
        }
    }

    public static void a(d_2 video, c_2 output, e_2 listener) {
        VideoCutExecutor.execute(video, output, listener);
    }

    public static void c(String cmd, long duration, e_2 listener) {
        VideoCutExecutor.execCmd(cmd, duration, listener);
    }
}
