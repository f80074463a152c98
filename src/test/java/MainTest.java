/*
 * Captures standard output while Main.main runs with no arguments, and checks that it printed the
 * integers 0 through 49 in order, each followed by the platform line separator.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MainTest {

    @Test
    public void printsZeroToFortyNineInOrder() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(bytes));
        Main.main(new String[0]);
        System.setOut(old);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 50; i++) {
            expected.append(i).append(System.lineSeparator());
        }
        // Both sides use the platform default charset and line separator.
        assertEquals(expected.toString(), bytes.toString());
    }
}
