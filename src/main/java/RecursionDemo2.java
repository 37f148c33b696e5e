/*
 * Draws a branching figure of circles with a turtle. run places the turtle near the bottom centre,
 * and drawCircles then branches 20 degrees left and 20 degrees right, halving the length at each
 * level. main puts the applet in a 600 by 700 window and calls init before start.
 */
import chess.Chess;
import chess.RunnableApplet;
import chess.Screen;
import chess.Turtle;

import java.applet.Applet;
import java.awt.Dimension;

import javax.swing.JFrame;

public class RecursionDemo2 extends RunnableApplet {

    Screen myScreen;
    Turtle tom;

    public void init() {
        myScreen = Chess.newScreen(this);
        tom = myScreen.newTurtle();
    }

    public void run() {
        tom.setPosition(300, 600);
        drawCircles(tom, 200);
    }

    private void drawCircles(Turtle tom, int size) {
        // Integer halving ends the recursion: 200, 100, 50, 25, 12, 6, 3 and 1 each draw, then 1 /
        // 2 is 0 and the call returns.
        if (size < 1) return;

        // left
        tom.push();
        tom.left(20);
        tom.forward(size);
        tom.circle(size / 4);
        drawCircles(tom, size / 2);
        tom.pop();

        // right
        tom.push();
        tom.right(20);
        tom.forward(size);
        tom.circle(size / 4);
        drawCircles(tom, size / 2);
        tom.pop();
    }

    public static void main(String[] args) {

        // create a new applet
        JFrame frame = new JFrame("RecursionDemo2");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Applet applet = new RecursionDemo2();

        // set the window size
        Dimension appletDimension = new Dimension(600, 700);
        applet.setMinimumSize(appletDimension);
        applet.setPreferredSize(appletDimension);

        // add the applet to the window
        frame.setContentPane(applet);
        frame.pack();
        frame.setVisible(true);

        // start the applet
        applet.init();
        applet.start();
    }
}
