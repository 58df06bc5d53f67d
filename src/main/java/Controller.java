/**
 * Turns a code into the text "message <code>" and prints it, handing the text from prepareMessage
 * to processMessage through a per-thread slot; handleBlocked prints once, then polls the shared
 * blocked flag every 100 ms until it is cleared.
 */
public class Controller{
    static volatile boolean blocked = false;
    // Per thread, as dispatch runs beside the drainer.
    static ThreadLocal<String> message = new ThreadLocal<String>();
    public static void prepareMessage(int code_in){
        message.set("message " + code_in);
    }
    public static void processMessage(int code_in){
        System.out.println(message.get());
    }
    public static void dispatchMessage(int code_in){
        prepareMessage(code_in);
        processMessage(code_in);
    }
    public static void handleBlocked() throws InterruptedException{
        System.out.println("blocked");
        while(blocked){
            Thread.sleep(100);
        }
    }
}
