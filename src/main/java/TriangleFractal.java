/*
 * Draws a Koch-style curve across the screen. drawSide splits each side into four thirds with a
 * 60-degree bump and recurses until a piece is shorter than limit.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

public class TriangleFractal {

    public static void drawSide(Turtle t, double size, double limit) {
        // With 800 and limit 5, the sizes are 800, 266.7, 88.9, 29.6, 9.88 and 3.29. At 3.29 the
        // base case draws four segments of (int) 1.097 = 1 pixel each.
        if (size < limit) {
            t.forward((int)(size / 3));
            t.left(60);
            t.forward((int)(size / 3));
            t.right(120);
            t.forward((int)(size / 3));
            t.left(60);
            t.forward((int)(size / 3));
        } else {
            drawSide(t, size / 3, limit);
            t.left(60);

            drawSide(t, size / 3, limit);
            t.right(120);

            drawSide(t, size / 3, limit);
            // The turns left 60, right 120 and left 60 cancel, so each call ends on the heading it
            // started with.
            t.left(60);

            drawSide(t, size / 3, limit);
        }
    }

    public static void main(String[] args) {
        Screen myScreen = Chess.newScreen(800, 800);
        Turtle t = myScreen.newTurtle();
        t.ultraFast();
        t.setPosition(10, 400);
        t.right(90);
        t.hide();
        drawSide(t, 800, 5);
        t.hide();
    }
}
