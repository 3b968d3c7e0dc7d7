// Replacement for the video encoding library (not served): it runs Debian's ffmpeg program.
package b;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class a {
    private a() {
    }

    /**
     * Runs ffmpeg with the given arguments on a worker thread and reports the outcome to listener.
     * duration (ms) is only used for progress, which is reported once, at the end.
     */
    public static void a(String command, long duration, b_2 listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>();
            args.add("ffmpeg");
            args.add("-y");
            args.addAll(Arrays.asList(command.trim().split("\\s+")));
            try {
                Process process = new ProcessBuilder(args)
                        .redirectErrorStream(true)
                        .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "ffmpeg.log"))
                        .start();
                if (process.waitFor() == 0) {
                    listener.a(1f);
                    listener.onSuccess();
                } else {
                    listener.b();
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.b();
            }
        }).start();
    }
}
