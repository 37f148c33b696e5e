/*
 * Plays Tower of Hanoi by dragging disk sprites between three posts. posts holds one stack of
 * sprites per post, and the position of a disk in sprites is its number. A press picks up a disk
 * only if it is on top of a post. A release checks the move against the top of the post it is
 * dropped on. updateSprites then snaps every disk to its slot. init registers the listener, and
 * run draws the posts and stacks all disks on post 0.
 */
import chess.Chess;
import chess.RunnableApplet;
import chess.Screen;
import chess.Sprite;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.JFrame;
import javax.swing.event.MouseInputAdapter;

public class TowerOfHanoi extends RunnableApplet {

    Screen myScreen;

    Sprite dragSprite;
    int dragSourcePost;
    /**
     * A disk's index here is its number: disk 0 starts at the bottom and higher numbers are
     * smaller disks stacked above.
     */
    ArrayList sprites;

    /**
     * Each stack holds a post's disks from bottom to top, so peek gives the top disk.
     */
    Stack[] posts;
    int numberOfDisks = 5;
    int moves = 0;

    MouseInputAdapter mia = new MouseInputAdapter() {

        public void	mousePressed(MouseEvent e) {
            dragSprite = myScreen.getSpriteAt(e.getX(), e.getY());
            dragSourcePost = -1;
            for (int i=0; i<3; i++)
                if (posts[i].size()>0 && posts[i].peek() == dragSprite) {
                    dragSourcePost = i;
                }

            // Any press not on a post's top disk clears dragSprite, so the drag and release
            // handlers ignore it.
            if (dragSourcePost == -1)
                dragSprite = null;
        }

        public void	mouseDragged(MouseEvent e) {

            if (dragSprite != null) {
                dragSprite.setPosition(e.getX(), e.getY());
            }
        }

        public void	mouseReleased(MouseEvent e) {


            if (dragSprite != null) {

                // What post was the drop on
                int dropPost = (e.getX() - 100) / 200;
                if (dropPost > 2) dropPost = 2;
                if (dropPost < 0) dropPost = 0;

                // get the disk's number and the post's disk's number.
                int diskNum = sprites.indexOf(dragSprite);
                int postDisk;
                if (posts[dropPost].size() > 0)
                    postDisk = sprites.indexOf(posts[dropPost].peek());
                else
                    postDisk = -1;

                // check to see if this move is allowed
                if (postDisk < diskNum) {
                    moves++;
                    myScreen.report("number of moves: " + moves);
                    posts[dropPost].push(dragSprite);
                    // The game is won when every disk sits on post 1 or post 2.
                    if (dropPost > 0 && posts[dropPost].size() == numberOfDisks)
                        Chess.report("You won!");
                    posts[dragSourcePost].pop();
                }
                
                // This runs after every drop, legal or not, so a refused disk snaps back to its
                // old slot.
                updateSprites();
            }
        }
    };
    
    final void updateSprites() {
        for (int i=0; i<3; i++) {
            for (int j=0; j<posts[i].size(); j++) {
                Sprite a = (Sprite)posts[i].get(j);
                // Slot j on post i is at 200 + 200i, 310 - 30j; the third disk up on post 1 sits
                // at 400,250.
                a.setPosition(200+i*200, 310-j*30);
            }
        }
    }

    public void init() {
        myScreen = Chess.newScreen(this);
        myScreen.addMouseInputAdapter(mia);
    }

    public void run() {

        myScreen.fillRect(190, 100, 20, 250);
        myScreen.fillRect(390, 100, 20, 250);
        myScreen.fillRect(590, 100, 20, 250);
        myScreen.fillRect(70, 320, 700, 50);

        sprites = new ArrayList(numberOfDisks);
        posts = new Stack[3];
        posts[0] = new Stack();
        posts[1] = new Stack();
        posts[2] = new Stack();
      
        // Disk images are pushed in order, so disk 0 ends up at the bottom of post 0.
        for (int i=0; i<numberOfDisks; i++) {
            Sprite a = myScreen.newSprite("disk" + i +".png", 200, 310-i*30);
            sprites.add(i, a);
            posts[0].push(a);
        }
        
        updateSprites();
    }

    public static void main(String[] args) {

        // create a new applet
        JFrame frame = new JFrame("TowerOfHanoi");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Applet applet = new TowerOfHanoi();

        // set the window size
        Dimension appletDimension = new Dimension(800, 400);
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
