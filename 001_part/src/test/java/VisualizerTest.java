/*
 * Runs Visualizer as a separate Java process inside a temporary folder and checks how it behaves.
 * Before each test, writeTests puts the input files in that folder. start launches the program
 * with the folder as its working directory and sends all of its printed text to out.txt, which
 * output() reads back. exitCode waits for the process to end, and stop kills any process still
 * running after the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Starts Visualizer as a user does, in a folder holding the tests 01 (with the answer 01.a) and 02 (without one).
public class VisualizerTest {
    @Rule
    public TemporaryFolder   tmp = new TemporaryFolder();
    File                     dir, out;
    Process                  p;

    void write(String name, String text) throws IOException {
        Files.write(new File(dir, name).toPath(), text.getBytes("UTF-8"));
    }

    @Before
    public void writeTests() throws IOException {
        dir = tmp.getRoot();
        out = new File(dir, "out.txt");
        write("01", "5 3\n0 0\n10 0\n0 10\n10 10\n5 5\n");
        write("01.a", "34.14\n1 2 3\n");
        write("02", "3 2\n-5 2\n7 7\n1 -3\n");
    }

    @After
    public void stop() {
        if (p != null) p.destroyForcibly();
    }

    void start(String... args) throws IOException {
        // Reuses the test JVM's java binary and classpath, so the child process runs the same
        // compiled classes.
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "Visualizer"));
        cmd.addAll(Arrays.asList(args));
        // Error output is merged into out.txt, so failure messages are visible through output().
        p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
    }

    String output() throws IOException {
        return new String(Files.readAllBytes(out.toPath()), "UTF-8");
    }

    int exitCode() throws Exception {
        // waitFor returns false on timeout, so this fails with the output printed so far instead
        // of hanging.
        assertTrue("the program did not exit by itself:\n" + output(), p.waitFor(30, TimeUnit.SECONDS));
        return p.exitValue();
    }

    int redPixels(String name) throws IOException {
        BufferedImage img = ImageIO.read(new File(dir, name));
        // Each picture must be exactly the screen size.
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), new Dimension(img.getWidth(), img.getHeight()));
        int red = 0;
        for (int i = 0; i < img.getWidth(); i++)
            for (int j = 0; j < img.getHeight(); j++)
                if ((img.getRGB(i, j) & 0xFFFFFF) == 0xFF0000) red++;
        return red;
    }

    @Test
    public void saveWritesScreenSizedPictures() throws Exception {
        start("-save");
        assertEquals(output(), 0, exitCode());
        assertTrue(redPixels("01.png") > 0);
        // Test 02 has no answer file, and its picture must contain no pure red pixels.
        assertEquals(0, redPixels("02.png"));
    }

    void press(Robot robot, int key) {
        robot.keyPress(key);
        robot.keyRelease(key);
        // The pause gives the window time to handle each key before the next one.
        robot.delay(500);
    }

    @Test(timeout = 60000)
    public void windowGoesToNextTestAndEndsOnEscape() throws Exception {
        start();
        Robot robot = new Robot();
        // keys pressed before the window has the focus are lost, so each is pressed until it works
        while (!output().contains("Can not read file '02.a'")) press(robot, KeyEvent.VK_RIGHT);
        while (!p.waitFor(0, TimeUnit.SECONDS)) press(robot, KeyEvent.VK_ESCAPE);
        assertEquals(0, p.exitValue());
    }

    @Test
    public void badOptionsAreArgumentErrors() throws Exception {
        // Each option set runs in a fresh process, which must exit with code 1 and print
        // ArgumentError.
        for (String[] args : new String[][] {{"-t"}, {"-unknown"}}) {
            start(args);
            assertEquals(1, exitCode());
            assertTrue(output(), output().contains("ArgumentError"));
        }
    }
}
