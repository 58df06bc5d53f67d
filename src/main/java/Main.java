/*
 * Starts a QueueDrainer thread, then reads stdin until it ends: "b" flips Controller.blocked, "d
 * N" passes N to QueueDrainer.dispatch, and any other line is parsed as an integer for
 * QueueDrainer.enqueue.
 */
import java.util.Scanner;

public class Main{
    public static void main(String[] args_in){
        new QueueDrainer().start();
        Scanner input = new Scanner(System.in);
        while(input.hasNextLine()){
            String line = input.nextLine().trim();
            // Non-numeric lines, such as "word" or a blank line, throw NumberFormatException and
            // are dropped.
            try{
                if(line.equals("b")){
                    Controller.blocked = !Controller.blocked;
                }
                else if(line.startsWith("d ")){
                    QueueDrainer.dispatch(Integer.parseInt(line.substring(2)));
                }
                else{
                    QueueDrainer.enqueue(Integer.parseInt(line));
                }
            }
            catch(NumberFormatException e){}
        }
    }
}
