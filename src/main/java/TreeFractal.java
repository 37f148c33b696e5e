/*
 * Draws a recursive tree with a shared static turtle. Each call outlines a trunk, then grows a
 * larger branch to the left and a smaller one to the right from its top. Branches stop when the
 * size falls below 0.1.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

public class TreeFractal {

    static Turtle tim;

    /**
     * Draws the outline of a trunk 4 * size tall and size wide. The turtle ends back at its
     * starting point and heading, which each caller relies on to continue after the recursive
     * calls.
     */
    public static void drawTree(double size) {
        if (size < .1) return;

        tim.penDown();

        // left
        tim.forward(4 * size);
        tim.left(30);
        // The branch widths 0.866 * size and 0.5 * size are the legs of a right triangle on the
        // trunk top, since 0.866² + 0.5² ≈ 1.
        drawTree(size * .866);

        // up
        tim.penUp();
        tim.right(90);
        tim.forward(size * .866);
        tim.penDown();

        // right
        drawTree(size / 2);

        tim.penUp();

        // center
        tim.right(90);
        tim.forward(size / 2);
        tim.right(30);
        tim.penDown();

        // right
        tim.forward(4 * size);

        // down
        tim.penUp();
        // Crosses the trunk base, a distance of size, and turns back to the starting heading.
        tim.right(90);
        tim.forward(size);
        tim.right(90);
    }

    public static void main(String[] args) {
        Screen myScreen = Chess.newScreen(800, 800);
        tim = myScreen.newTurtle();
        tim.ultraFast();
        tim.setPosition(400, 600);
        drawTree(30);
    }

}
