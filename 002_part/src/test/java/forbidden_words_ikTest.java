import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class forbidden_words_ikTest {
    @Rule
    public TemporaryFolder   tmp = new TemporaryFolder();

    String solve(String input) throws Exception {
        // A fresh folder per call keeps each run's input and output files apart.
        File dir = tmp.newFolder();
        Files.write(new File(dir, "forbidden-words.in").toPath(), input.getBytes("UTF-8"));
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "forbidden_words_ik")
            .directory(dir).inheritIO().start();
        // There is no timeout here, and a non-zero exit fails before the output file is read.
        assertEquals(0, p.waitFor());
        // trim drops the trailing line break of the answer.
        return new String(Files.readAllBytes(new File(dir, "forbidden-words.out").toPath()), "UTF-8").trim();
    }

    @Test
    public void answersWhoWins() throws Exception {
        assertEquals("Second", solve("0\n"));
        assertEquals("First", solve("1\na\n"));
        assertEquals("Second", solve("2\nld\ns\n"));
        // letters a-e lie in the low bits of one int, f-z pick the int: both halves of solve() are needed
        assertEquals("First", solve("6\no\nftd\nbgyj\nxh\nmpcf\nmrie\n"));
        // needs the closure inside the low half of an int (loTable); checked by brute force too
        assertEquals("First", solve("2\nnpl\nla\n"));
    }
}
