/*
 * Steers a turtle with key codes: the up arrow moves 10, the right and left arrows turn 15
 * degrees, and Q stops the loop.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

import java.awt.event.KeyEvent;

public class TurtleControl2 {

    public static void main(String[] args) {
        Screen myscreen = Chess.newScreen();
        Turtle tim = myscreen.newTurtle();
        int key = myscreen.getKeyCode();
        do {

            key = myscreen.getKeyCode();
            if (key == KeyEvent.VK_UP) tim.forward(10);
            else if (key == KeyEvent.VK_RIGHT) tim.right(15);
            else if (key == KeyEvent.VK_LEFT) tim.left(15);

        } while (key != KeyEvent.VK_Q);   

        // System.exit ends the whole program, including the screen window.
        System.exit(0);
    }
}
