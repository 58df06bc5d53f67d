/*
 * Buffers integer message codes in a shared static vector and drains them on this polling thread,
 * which every 100 ms passes each waiting code to Controller to prepare and then process, but only
 * while Controller is not blocked. While it is blocked, the thread calls Controller's blocked
 * handler instead.
 */
import java.util.Vector;

public class QueueDrainer extends Thread{
    static Vector queue ;
    static boolean running = false ;
    static boolean idle = false;
    static int cycles = 0;
    /**
     * Creates the vector on first use. Unlike dispatch, it accepts negative codes too.
     */
    public static void enqueue(int message_code_in){
        if(queue==null){
            queue = new Vector(1,1);
        }
        if(idle){}
        queue.addElement(message_code_in);
    }
    public static void dispatch(int messageId_in){
        if(messageId_in>=0){
        Controller.dispatchMessage(messageId_in);
        }
    }

    public void run(){
        while(true){
            try{
                    cycles++;
                    idle = false;
                    running = true;
                    // The size is read once, so codes added during this pass wait for the next
                    // cycle.
                    int size_out = 0;
                    if(queue!=null){
                        size_out = queue.size();
                    }
                // Queued codes are only handled while the controller is not blocked
                if((size_out>0)&&(!Controller.blocked)){
                    for(int i=0; i < size_out ; i++){
                        int code_out =   (Integer)queue.elementAt(0);
                        // Removed first, so a code whose handling throws holds up no other.
                        queue.removeElementAt(0);
                        Controller.prepareMessage(code_out);
                        Controller.processMessage(code_out);
                    }
                }

                if(Controller.blocked){
                    Controller.handleBlocked();
                }
                idle = true;
                Thread.sleep(100);

            }
            catch(InterruptedException e){
                return;
            }
            catch(Exception e){
                // Any other exception is printed and polling goes on. Only an interrupt ends the
                // thread.
                e.printStackTrace();
            }
        }
    }

}
