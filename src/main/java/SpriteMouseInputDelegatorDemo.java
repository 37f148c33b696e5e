/*
 * Places six coin sprites at random spots and gives each one its own mouse listener through a
 * SpriteMouseDelegator. Pressing on a coin re-anchors it at the grab point and dragging moves it.
 * Entering and leaving a coin swap its image. A click starts a thread that slides the coin right
 * until x reaches 700, then destroys it. The delegator is added to the screen only after every
 * coin is registered.
 */
import chess.Chess;
import chess.Screen;
import chess.Sprite;
import chess.SpriteMouseDelegator;

import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import javax.swing.event.MouseInputAdapter;

public class SpriteMouseInputDelegatorDemo {

    public void run() {

        boolean gameNotDone = true;
        final Screen myScreen = Chess.newScreen(600, 400);
        int x = 300;
        SpriteMouseDelegator smd = new SpriteMouseDelegator(myScreen);

        int count = 0;
        // The do-while runs its body six times: count++ < 5 passes for count 0 to 4 and fails at
        // 5.
        do {

            // coin is final so the anonymous listener and the sliding Runnable can capture it.
            final Sprite coin = myScreen.newSprite("/sprites/coin1.png", Chess.getRandom(600), Chess.getRandom(400));
            // Bounds are a circle of diameter 100 starting at the image origin.
            coin.setBounds(new Area(new Ellipse2D.Double(0,0,100,100)));

            smd.registerSprite(coin, new MouseInputAdapter() {

                public void	mouseDragged(MouseEvent mouseEvent) {
                    coin.setPosition(mouseEvent.getX(), mouseEvent.getY());
                }

                public void	mousePressed(MouseEvent mouseEvent) {

                    try {
                        // get the mouse location relative to the image
                        Point2D.Double p = new Point2D.Double(mouseEvent.getX(), mouseEvent.getY());
                        Point2D.Double ap = new Point2D.Double();
                        // The inverse transform turns the screen point into image coordinates.
                        // Using it as the anchor and then placing the anchor at the mouse leaves
                        // the coin where it was, so a drag moves it by the grab point instead of
                        // jumping.
                        coin.getTransform().inverseTransform(p, ap);
                        coin.setAnchorPosition((int)ap.x, (int)ap.y);
                        coin.setPosition(mouseEvent.getX(), mouseEvent.getY());

                    } catch (NoninvertibleTransformException ex) {
                        ex.printStackTrace();
                    }
                    
                }

                public void	mouseExited(MouseEvent e) {
                    coin.setImage("/sprites/coin1.png");
                }

                public void	mouseEntered(MouseEvent e) {
                    coin.setImage("/sprites/coin3.png");
                }

                public void	mouseClicked(MouseEvent e) {

                    Runnable run = new Runnable() {
                        public void run() {
                            while (coin.getPositionX() < 700) {
                                coin.setPosition(coin.getPositionX() + 2, coin.getPositionY());
                                Chess.sleep(30);
                            }
                            myScreen.destroySprite(coin);
                        }
                    };
                    // The slide runs on its own thread so the handler returns at once; each step
                    // moves 2 pixels and sleeps 30 ms.
                    new Thread(run).start();
                }
            });

        } while (count++ < 5);

        // let the delegator receive the screen's mouse events
        myScreen.addMouseInputAdapter(smd);
    }
    
    public static void main(String[] args) {
        new SpriteMouseInputDelegatorDemo().run();
    }
}
