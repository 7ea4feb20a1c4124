/*
 * One Session serves one test folder and is reused across run calls, so files written in one start
 * are read by the next. run launches MainMenu in a child JVM, waits for it to print its window,
 * feeds the commands through standard input, and collects everything printed on standard output
 * and error.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program as the README does, in a JVM of its own whose home is a fresh folder under
 * target/, types the commands into it with a pause after each, and returns what it printed.
 */
class Session {
    static final String SET_KEY = "click settingButton\ntype gkeyTextField test-key\nclick settingButton";
    final File home;
    String pages = "stubs/pages";

    Session(String name) throws IOException {
        home = new File(System.getProperty("user.home"), name);
        if (home.exists()) {
            // Reverse order puts each path after its children, so files are deleted before the
            // folders that hold them.
            Files.walk(home.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
        home.mkdirs();
    }

    static void expect(String output, String... parts) {
        for (String part : parts) {
            org.junit.Assert.assertTrue("missing: " + part + "\nin:\n" + output, output.contains(part));
        }
    }

    String run(String... commands) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-Duser.home=" + home, "-Dsearch.pages=" + pages,
                "-Dfile.encoding=UTF-8", "MainMenu").redirectErrorStream(true).start();
        // A StringBuffer, since the reader thread appends to it while this thread polls it.
        StringBuffer output = new StringBuffer();
        Thread reader = new Thread(() -> {
            try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                char[] buffer = new char[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    output.append(buffer, 0, n);
                }
            } catch (IOException e) {
                output.append(e);
            }
        });
        reader.start();
        try (Writer in = new java.io.OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            // The first show is a readiness probe: commands wait until its answer appears or the
            // process has died.
            in.write("show mainWindow\n");
            in.flush();
            while (output.indexOf("mainWindow:") < 0 && process.isAlive()) {
                Thread.sleep(20);
            }
            for (String command : commands) {
                in.write(command + "\n");
                in.flush();
                Thread.sleep(300);
            }
        }
        if (!process.waitFor(20, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        reader.join();
        return output.toString();
    }
}
