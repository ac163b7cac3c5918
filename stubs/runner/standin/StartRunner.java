package standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start runner: plays the script named by the system property {@code script} on the {@link Host}.
 * {@code mvn -q test -Dtest=StartRunner -Dscript=stubs/example.script}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void run() throws Exception {
        String script = System.getProperty("script", "");
        if (script.isEmpty() || script.startsWith("$")) {
            throw new IllegalArgumentException("no script: -Dscript=<file>");
        }
        Host host = new Host();
        try {
            for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    host.run(line);
                }
            }
            if (!host.launched()) {
                host.launch();
            }
        } finally {
            host.close();
        }
    }
}
