/*
 * Steers a turtle with single keys: f moves 10, r and l turn 15 degrees, u and d lift and lower
 * the pen, and q ends the loop. Any other key is ignored.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

public class TurtleControl {

    public static void main(String[] args) {

        Screen g = Chess.newScreen();
        Turtle tim = g.newTurtle();
       
        boolean gameOver = false;
        do {
            char key = g.getKey();
            if (key == 'f') tim.forward(10);
            else if (key == 'r') tim.right(15);
            else if (key == 'l') tim.left(15);
            else if (key == 'u') tim.penUp();
            else if (key == 'd') tim.penDown();
            else if (key == 'q') gameOver = true;
        } while (!gameOver);   
    }
}
