/*
 * Runs Main on a background thread with stdin fed from a pipe and stdout captured, then types
 * lines and polls the captured text. Both tests share that one running Main and one growing
 * buffer.
 */
import static org.junit.Assert.*;
import java.io.*;
import org.junit.*;

public class MainTest{
    static PipedOutputStream typed = new PipedOutputStream();
    static ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception{
        // Set before Main starts, since its Scanner reads System.in when it is built.
        System.setIn(new PipedInputStream(typed));
        System.setOut(new PrintStream(printed, true));
        new Thread(){
            public void run(){
                Main.main(null);
            }
        }.start();
    }

    // Types the lines, then waits for the text to be printed.
    static String type(String lines_in, String text_in) throws Exception{
        typed.write(lines_in.getBytes());
        typed.flush();
        // Polls up to 100 times at 50 ms, about five seconds, before the assert fails.
        for(int i = 0; i < 100 && !printed.toString().contains(text_in); i++){
            Thread.sleep(50);
        }
        assertTrue(printed.toString().contains(text_in));
        return printed.toString();
    }

    @Test
    public void typedLines() throws Exception{
        assertFalse(type("word\n\nd -1\nd 7\n5\n2\n", "message 7\nmessage 5\nmessage 2").contains("message -1"));
    }

    @Test
    public void blocking() throws Exception{
        type("b\n3\n", "blocked");
        Thread.sleep(300);
        assertFalse(printed.toString().contains("message 3"));
        String out = type("b\n", "message 3");
        // An equal first and last index means "blocked" was printed only once in all output so
        // far.
        assertEquals(out.indexOf("blocked"), out.lastIndexOf("blocked"));
    }
}
