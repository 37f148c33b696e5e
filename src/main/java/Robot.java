/*
 * Animates a robot arm built from four sprite images, steered from the keyboard in an endless
 * frame loop. Each frame pins the first arm part at 400,400. A link point in that part's image is
 * then mapped through its transform to find where the next part attaches, so every part follows
 * the rotations of the parts before it. The joint angles add up along the arm. Holding space swaps
 * the gripper to a second image and releasing it swaps back, and isClamped tracks which image is
 * showing.
 */
import chess.Chess;
import chess.RunnableApplet;
import chess.Screen;
import chess.Sprite;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;

import javax.swing.JFrame;

public class Robot extends RunnableApplet {
    
    Sprite draggingSprite;
    
    public void run() {

        double angle1 = 0;
        double angle2 = 0;
        double angle3 = 0;
        boolean isClamped = false;

        Screen screen = Chess.newScreen(this);
        Sprite s0 = screen.newSprite("nrobotPart0.png");
        s0.setAnchorPosition(76, 27);

        Sprite s1 = screen.newSprite("nrobotPart1.png");
        s1.setAnchorPosition(44, 152);
        // l1 is the point in part 1's own image coordinates where part 2 attaches; transforming it
        // gives p1 on screen, and l2 does the same for part 3.
        Point2D.Double l1 = new Point2D.Double(54,22);

        Sprite s2 = screen.newSprite("nrobotPart2.png");
        s2.setAnchorPosition(231, 43);
        Point2D.Double l2 = new Point2D.Double(29,46);

        Sprite s3 = screen.newSprite("nrobotPart3.png");
        s3.setAnchorPosition(60,30);

        s0.setPosition(400,400);

        // Arrow keys, A/S and F/V turn the joints; space closes the clamp
        while (true) {
            Point2D.Double p1=new Point2D.Double();
            Point2D.Double p2=new Point2D.Double();

            s1.setPosition(400,400);
            s1.setOrientation(angle1);
            // The transform is read only after this frame's position and orientation are set, so
            // p1 matches the pose drawn now.
            s1.getTransform().transform(l1,p1);

            s2.setPosition(p1.getX(),p1.getY());
            // Orientations accumulate: with angle1 = 10 and angle2 = -4, part 2 is turned 6
            // degrees and part 3 adds angle3 on top.
            s2.setOrientation(angle1+angle2);
            s2.getTransform().transform(l2,p2);

            s3.setPosition(p2.getX(),p2.getY());
            s3.setOrientation(angle1+angle2+angle3);

            // Keys are read after the parts are placed, so a change shows on the next frame; each
            // held key moves its joint 2 degrees per frame.
            if (screen.keyDown(KeyEvent.VK_RIGHT)) angle1 += 2;
            if (screen.keyDown(KeyEvent.VK_LEFT)) angle1 -= 2;
            if (screen.keyDown(KeyEvent.VK_A)) angle2 -= 2;
            if (screen.keyDown(KeyEvent.VK_S)) angle2 += 2;
            if (screen.keyDown(KeyEvent.VK_F)) angle3 -= 2;
            if (screen.keyDown(KeyEvent.VK_V)) angle3 += 2;

            // isClamped limits the image and anchor swap to the frame where space goes down or up,
            // not every frame while it is held; each image keeps its own anchor.
            if (!isClamped && screen.keyDown(KeyEvent.VK_SPACE)) {
                s3.setImage("nrobotPart3c.png");
                s3.setAnchorPosition(63,38);
                isClamped=true;
            } else
            if (isClamped && !screen.keyDown(KeyEvent.VK_SPACE)) {
                s3.setImage("nrobotPart3.png");
                s3.setAnchorPosition(60,30);
                isClamped=false;
            }

            Chess.waitForNextFrame(50);
        }
    }

    public static void main(String[] args) {

        // create a new applet
        JFrame frame = new JFrame("Robot");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Applet applet = new Robot();

        // set the window size
        Dimension appletDimension = new Dimension(800, 500);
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
