/*
 * Redraws a clock every second: it clears the screen and draws the hour, minute and second hands
 * from home. Each hand has its own angle, width and length.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

import java.util.Calendar;

public class TurtleClock {

    public static void main(String[] args) {
        Screen myScreen = Chess.newScreen(400, 400);
        Turtle tim = myScreen.newTurtle();

        while (true) {
            myScreen.clear();
        
            // get the current time
            Calendar myCalendar = Calendar.getInstance();

            // draw the hour hand
            tim.home();
            // Calendar.HOUR runs 0 to 11, so hour 3 turns 90 degrees; only whole hours count, so
            // the hand jumps hourly.
            tim.right((myCalendar.get(Calendar.HOUR) * 360) / 12);
            tim.setLineWidth(10);
            tim.forward(100);

            // draw the minute hand
            tim.home();
            tim.right((myCalendar.get(Calendar.MINUTE) * 360) / 60);
            tim.setLineWidth(8);
            tim.forward(150);

            // draw the second hand
            tim.home();
            // Second 45 turns 45 * 360 / 60 = 270 degrees.
            tim.right((myCalendar.get(Calendar.SECOND) * 360) / 60);
            tim.setLineWidth(2);
            tim.forward(130);

            tim.hide();

            Chess.sleep(1000);
        }
    }
}
