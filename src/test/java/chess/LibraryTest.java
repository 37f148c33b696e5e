/*
 * Unit tests of the library's rules, each on a fresh Screen. They check sprite hit tests under
 * anchor, orientation, bounds, stacking, removal and hiding, and pixel reads past the edge and
 * after a translucent clear. Mouse and key state are checked by dispatching events straight to the
 * canvas, with no Robot. Further tests check how SpriteMouseDelegator routes events to sprites,
 * turtle push, pop and home, and frame pacing. After each test every window is disposed.
 */
package chess;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

import javax.swing.event.MouseInputAdapter;

import org.junit.After;
import org.junit.Test;

/** The rules of the library that the programs rest on. */
public class LibraryTest {

   /**
    * JUnit makes a new instance for each test, so each test gets its own Screen.
    */
   Screen screen = Chess.newScreen();

   @After
   public void closeWindows() {
      // Disposes every window, not only frames as the program tests do.
      for ( Window window : Window.getWindows() )
         window.dispose();
   }

   @Test
   public void getSpriteAtHonoursAnchorOrientationBoundsAndOrder() {
      Sprite coin = screen.newSprite( "sprites/coin1.png", 100, 100 );
      // A sprite made at (100, 100) covers (55, 55), so by default it is centered on its position.
      assertSame( "centered on its position", coin, screen.getSpriteAt( 55, 55 ) );
      coin.setAnchorPosition( 0, 0 );
      assertNull( screen.getSpriteAt( 55, 55 ) );
      assertSame( coin, screen.getSpriteAt( 190, 150 ) );
      // Per the test, orientation 90 turns the sprite clockwise: (190, 150) is missed and (50,
      // 190) is hit.
      coin.setOrientation( 90 );
      assertNull( "turned clockwise", screen.getSpriteAt( 190, 150 ) );
      assertSame( coin, screen.getSpriteAt( 50, 190 ) );
      // The ellipse's bounds replace the image's rectangle for hit testing, so a point near a
      // corner now misses.
      coin.setBounds( new Area( new Ellipse2D.Double( 0, 0, 100, 100 ) ) );
      assertNull( "outside the round bounds", screen.getSpriteAt( 97, 103 ) );
      assertSame( coin, screen.getSpriteAt( 50, 150 ) );
      // A path with a leading slash loads as well.
      Sprite top = screen.newSprite( "/sprites/coin3.png", 50, 150 );
      assertSame( "the one made later is on top", top, screen.getSpriteAt( 50, 150 ) );
      screen.removeSprite( top );
      // Removing a sprite that is already gone is accepted without error.
      screen.removeSprite( top );
      assertSame( coin, screen.getSpriteAt( 50, 150 ) );
      coin.hide();
      assertNull( screen.getSpriteAt( 50, 150 ) );
   }

   @Test
   public void pixelsPastTheEdgeAndTranslucentClear() {
      screen.setColor( Color.red );
      screen.fillRect( 390, 0, 10, 10 );
      // Per this test, a point past the right edge reads as the red pixel beside it, and (-1, 400)
      // reads white.
      assertEquals( Color.red, screen.getPixelColor( 400.5, 5 ) );
      assertEquals( Color.white, screen.getPixelColor( -1, 400 ) );
      // Alpha 128 over white gives 255 * (255 - 128) / 255 = 127 per channel, and over red gives
      // (127, 0, 0).
      screen.clear( new Color( 0, 0, 0, 128 ) );
      assertEquals( new Color( 127, 127, 127 ), screen.getPixelColor( 200, 200 ) );
      assertEquals( new Color( 127, 0, 0 ), screen.getPixelColor( 395, 5 ) );
   }

   void mouse( int id, int x, int y ) {
      // Builds an event with time and modifiers 0 and click count 1, and dispatches it
      // synchronously to the canvas on the test thread.
      screen.canvas.dispatchEvent( new MouseEvent( screen.canvas, id, 0, 0, x, y, 1, false, BUTTON1 ) );
   }

   @Test
   public void noKeyWaitingGivesZeroMouseOffScreenGivesMinus999AndEachClickIsSeenOnce() {
      // Both key readers give 0 when no key is waiting.
      assertEquals( 0, screen.getKey() );
      assertEquals( 0, screen.getKeyCode() );
      mouse( MOUSE_MOVED, 10, 20 );
      assertEquals( 10, screen.getMouseX() );
      assertEquals( 20, screen.getMouseY() );
      mouse( MOUSE_EXITED, 500, 20 );
      // After the pointer leaves, both coordinates read -999.
      assertEquals( -999, screen.getMouseX() );
      assertEquals( -999, screen.getMouseY() );
      assertFalse( screen.mouseWasClicked() );
      // Two presses give two true answers and then false, so each press is reported once.
      mouse( MOUSE_PRESSED, 10, 20 );
      mouse( MOUSE_PRESSED, 10, 20 );
      assertTrue( screen.mouseWasClicked() );
      assertTrue( screen.mouseWasClicked() );
      assertFalse( screen.mouseWasClicked() );
   }

   /**
    * Logs only entered, exited, pressed and dragged, each tagged with the sprite's name, so the
    * order of calls can be checked.
    */
   static MouseInputAdapter recorder( String name, StringBuilder log ) {
      return new MouseInputAdapter() {
         public void mouseEntered( MouseEvent e ) {
            log.append( name + " entered, " );
         }
         public void mouseExited( MouseEvent e ) {
            log.append( name + " exited, " );
         }
         public void mousePressed( MouseEvent e ) {
            log.append( name + " pressed, " );
         }
         public void mouseDragged( MouseEvent e ) {
            log.append( name + " dragged, " );
         }
      };
   }

   @Test
   public void delegatorEntersExitsAndDragsTheSpritePressed() {
      Sprite a = screen.newSprite( "sprites/coin1.png", 100, 100 );
      Sprite b = screen.newSprite( "sprites/coin2.png", 300, 100 );
      StringBuilder log = new StringBuilder();
      SpriteMouseDelegator delegator = new SpriteMouseDelegator( screen );
      delegator.registerSprite( a, recorder( "a", log ) );
      delegator.registerSprite( b, recorder( "b", log ) );
      screen.addMouseInputAdapter( delegator );
      // From 100 to 110 the pointer stays on a, so a is entered once. At 300 it leaves a for b,
      // and at 200 it leaves b.
      mouse( MOUSE_MOVED, 100, 100 );
      mouse( MOUSE_MOVED, 110, 100 );
      mouse( MOUSE_MOVED, 300, 100 );
      mouse( MOUSE_MOVED, 200, 100 );
      assertEquals( "a entered, a exited, b entered, b exited, ", log.toString() );
      log.setLength( 0 );
      mouse( MOUSE_PRESSED, 100, 100 );
      // The drag is sent to a, where the press began, though it ends over b.
      mouse( MOUSE_DRAGGED, 300, 100 );
      // A press on empty space starts no drag, so the following drag is logged for no sprite.
      mouse( MOUSE_PRESSED, 200, 100 );
      mouse( MOUSE_DRAGGED, 100, 100 );
      assertEquals( "a pressed, a dragged, ", log.toString() );
   }

   @Test
   public void turtlePopsBackToWhereItPushedAndGoesHome() {
      Turtle turtle = screen.newTurtle();
      turtle.ultraFast();
      // Per the checks below, the turtle starts at (200, 200) facing -90, so forward 50 reaches
      // (200, 150).
      turtle.forward( 50 );
      turtle.push();
      turtle.right( 90 );
      turtle.forward( 30 );
      // pop restores both the position and the orientation saved by push.
      turtle.pop();
      assertEquals( 200, turtle.getPositionX() );
      assertEquals( 150, turtle.getPositionY() );
      assertEquals( -90, turtle.getOrientation(), 1e-9 );
      assertSame( "shown where it is", turtle, screen.getSpriteAt( 200, 150 ) );
      turtle.right( 45 );
      // home returns to (200, 200) and, per the next checks, orientation -90, dropping the extra
      // 45 degrees.
      turtle.home();
      assertEquals( 200, turtle.getPositionX() );
      assertEquals( 200, turtle.getPositionY() );
      assertEquals( -90, turtle.getOrientation(), 1e-9 );
      assertSame( turtle, screen.getSpriteAt( 200, 200 ) );
   }

   @Test
   public void waitForNextFramePacesTheLoop() {
      // This first call sets the pacing's starting point before the clock is read.
      Chess.waitForNextFrame( 20 );
      long start = System.currentTimeMillis();
      for ( int frame = 0; frame < 5; frame++ )
         Chess.waitForNextFrame( 20 );
      long took = System.currentTimeMillis() - start;
      // Per the bounds checked here, 20 means frames per second. Five frames of 50 ms make 250 ms,
      // so at least 240 and under 400 are accepted.
      assertTrue( "" + took, took >= 240 && took < 400 );
   }
}
