/*
 * Draws ten coin images at random spots bounded by 200, pauses a second, then waits for a click
 * and reports its coordinates.
 */
import chess.Chess;
import chess.Screen;

public class ScreenTest {

    public static void main(String[] args) throws Exception {

        Screen g = Chess.newScreen();

        for (int t=0; t<10; t++) {
            int i = Chess.getRandom(200);
            int j = Chess.getRandom(200);
            g.drawImage("sprites/coin3.png", i, j);
        }

        Thread.sleep(1000);

        g.waitForMouseClick();
        Chess.report("x: " + g.getMouseX() + " " + g.getMouseY());

    }
}
