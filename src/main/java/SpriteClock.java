/*
 * Shows an analog clock made of three hand sprites placed at the centre of a 700 by 700 screen.
 * Each hand's anchor is its pivot point in the image. The loop reads the current time and sets
 * every hand's orientation each pass.
 */
import chess.Chess;
import chess.Screen;
import chess.Sprite;

import java.util.Calendar;

public class SpriteClock {

    public static void main(String[] args) {
        Screen myScreen = Chess.newScreen(700, 700);
        Sprite minuteHand = myScreen.newSprite("/sprites/minuteHand.png", 350, 350);
        minuteHand.setAnchorPosition(31, 259);
        Sprite secondHand = myScreen.newSprite("/sprites/secondHand.png", 350, 350);
        secondHand.setAnchorPosition(31, 262);
        Sprite hourHand = myScreen.newSprite("/sprites/hourHand.png", 350, 350);
        hourHand.setAnchorPosition(30, 203);

        while (true) {
            // get the current time
            Calendar myCalendar = Calendar.getInstance();
            int hour = myCalendar.get(Calendar.HOUR);
            // Integer arithmetic: hour 3 gives 3 * 360 / 12 = 90 degrees, and minutes are not
            // added, so the hour hand jumps once per hour.
            hourHand.setOrientation(((hour * 360) / 12));
            int minute = myCalendar.get(Calendar.MINUTE);
            minuteHand.setOrientation((minute * 360) / 60);
            int second = myCalendar.get(Calendar.SECOND);
            double millis = myCalendar.get(Calendar.MILLISECOND);
            // Milliseconds make the second hand sweep: second 15 at 500 ms gives 90 + 500 / 60000
            // * 360 = 93 degrees.
            secondHand.setOrientation(second * 360 / 60 + (millis / 60000) * 360);
            Chess.waitForNextFrame(60);
        }
    }
}
