import chess.Chess;
import chess.Screen;
import chess.Turtle;

public class TicTacToe {
    static int boardLeftMargin = 50;
    static int boardTopMargin = 50;
    static int boxHeight = 130;
    /**
     * Boxes are square. boxWidth copies boxHeight once, at class initialisation.
     */
    static int boxWidth = boxHeight;

    /**
     * Draw an O at a particular x and y position.
     * Where x and y represent the center of the shape.
     * The O, and by correlation, the x will take up 
     * .6 of the available space. 
     * @param tim the turtle used to draw the shape.
     * @param x the center position horizontally for the shape.
     * @param y the center position vertically for the shape.
     */
    static void drawO(Turtle tim, int x, int y) {
        tim.setColor(260);
        tim.setPosition(x, y);
        tim.setOrientation(180);
        // 130 * 6 / 10 = 78 in integer math, so the radius is 39.
        int diameter = boxHeight * 6 / 10;
        // Pen up, so moving out from the centre leaves no line.
        tim.penUp();
        tim.forward(diameter / 2);
        tim.right(180);
        tim.penDown();
        tim.circle(diameter / 2);
    }

    /**
     * Draw an X at a particular x and y position.
     * Where x and y represent the center of the shape.
     * The X will take up .6 of the available space. 
     * @param tim the turtle used to draw the shape.
     * @param x the center position horizontally for the shape.
     * @param y the center position vertically for the shape.
     */
    static void drawX(Turtle tim, int x, int y) {
        tim.setColor(200);
        tim.setPosition(x, y);
        tim.setOrientation(180);
        int diameter = boxHeight * 6 / 10;
        tim.penUp();
        // The X is drawn as two strokes of the full diameter, moving between them with the pen up.
        tim.right(45);
        tim.forward(diameter / 2);
        tim.right(180);
        tim.penDown();
        tim.forward(diameter);
        tim.left(135);
        tim.penUp();
        // 78 / sqrt(2) is about 55, truncated to int.
        tim.forward((int) (diameter / Math.sqrt(2)));
        tim.left(135);
        tim.penDown();
        tim.forward(diameter);
    }

    /**
     * Draw a status message at the top of the screen.
     * @param tim the turtle used to draw the message.
     * @param message the string to be drawn.
     */
    static void drawStatusMessage(Turtle tim, String message) {
        // Starts at x = 50 + 130 = 180, y = 50 / 2 = 25.
        tim.setPosition(boardLeftMargin + boxWidth, boardTopMargin / 2);
        tim.setOrientation(0);
        tim.setRGBColor(1.0, 1.0, 1.0);
        // A white stroke out and back paints over the old message before the new one is written in
        // black.
        tim.forward(500);
        tim.back(500);
        tim.forward(20);
        tim.setRGBColor(0.0, 0.0, 0.0);
        tim.text(message);
    }


    /**
     * Draw the tic-tac-toe playing board.
     * @param tim the turtle used to draw the board.
     */
    static void drawBoard(Turtle tim) {
        //draw vertical lines
        tim.setOrientation(90);
        // Only the two inner lines each way are drawn, at 180 and 310; the board has no outer
        // border.
        for (int i = 1; i < 3; i++) {
            int x = boardLeftMargin + i * boxWidth;
            tim.setPosition(x, boardTopMargin);
            tim.forward(boxHeight * 3);
        }
        // draw horizontal lines
        tim.setOrientation(0);
        for (int i = 1; i < 3; i++) {
            int y = boardTopMargin + i * boxHeight;
            tim.setPosition(boardLeftMargin, y);
            tim.forward(boxWidth * 3);
        }

    }

    public static void main(String[] args) {
        // 50 * 2 + 130 * 3 = 490 pixels each way.
        Screen g = Chess.newScreen(boardLeftMargin * 2 + boxWidth * 3, boardTopMargin * 2 + boxHeight * 3);
        Turtle tim = g.newTurtle();

        // draw the board
        tim.setLineWidth(10.0);
        drawBoard(tim);

        // start the game
        tim.setLineWidth(20.0);
        String turn = "O";
        for (;;) {

            drawStatusMessage(tim, "It's " + turn + "'s turn");

            // get x and y position of mouse click
            g.waitForMouseClick();
            int mouseX = g.getMouseX();
            int mouseY = g.getMouseY();

            // compute the index and center of the box
            int i = (mouseX - boardLeftMargin) / boxWidth;
            int j = (mouseY - boardTopMargin) / boxHeight;
            int boxX = boardLeftMargin + (int)(boxWidth * (i + .5));
            int boxY = boardTopMargin + (int)(boxHeight * (j + .5));

            // draw the pieces
            if (turn.equals("O")) {
                drawO(tim, boxX, boxY);
                turn = "X";
            }
            else {
                drawX(tim, boxX, boxY);
                turn = "O";
            }
        } // done with loop of the game
    }
}
