/*
 * Starts drawing programs by name and checks screenshots of their Screen, taken with shot(), for
 * expected colors at given points or in given rectangles. Programs that finish get a join() limit
 * in milliseconds before the final shot. Programs that keep running, such as the clocks, are
 * checked with until() while they run, and their hands are compared with the current time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Calendar;

import org.junit.Test;

/** The programs that draw while the user watches. */
public class DrawingProgramsTest extends Programs {

   @Test
   public void fadeOut() throws InterruptedException {
      start( "FadeOut" );
      screen();
      Point[] text = new Point[1];
      // The first reddish pixel in the top 400x150 band marks the text. The one-element array lets
      // the lambda hand that point out of the check.
      assertTrue( until( 5, () -> ( text[0] = where( shot(), p -> p.getRed() > 150 && p.getBlue() < 50, 0, 0, 400, 150 ) ) != null ) );
      program.join( 10000 );
      // After the program ends, that same pixel must have darkened to under 60 red and green with
      // no blue, and (300, 300) must be black.
      Color faded = new Color( shot().getRGB( text[0].x, text[0].y ) );
      assertTrue( faded.toString(), faded.getRed() < 60 && faded.getGreen() < 60 && faded.getBlue() == 0 );
      assertEquals( Color.black, new Color( shot().getRGB( 300, 300 ) ) );
   }

   @Test
   public void rainbow() throws InterruptedException {
      start( "Rainbow" );
      screen();
      program.join( 20000 );
      BufferedImage shot = shot();
      // Each of the six Color constants must appear somewhere in the 400x400 rectangle.
      for ( Color hue : new Color[] { Color.red, Color.yellow, Color.green, Color.cyan, Color.blue, Color.magenta } )
         assertTrue( hue.toString(), has( shot, hue, 0, 0, 400, 400 ) );
   }

   @Test
   public void jeremyProject() throws InterruptedException {
      start( "JeremyProject" );
      screen();
      program.join( 30000 );
      BufferedImage shot = shot();
      // 204 is 0.8 of 255, so the first three colors are the primaries at 80%. Each listed color
      // must turn up somewhere in the 800x800 rectangle.
      assertEquals( Color.lightGray, new Color( shot.getRGB( 700, 700 ) ) );
      for ( Color c : new Color[] { new Color( 204, 0, 0 ), new Color( 0, 204, 0 ), new Color( 0, 0, 204 ), Color.white, Color.green.darker() } )
         assertTrue( c.toString(), has( shot, c, 0, 0, 800, 800 ) );
   }

   @Test
   public void marquee() throws InterruptedException {
      start( "Marquee" );
      assertEquals( "Enter the top line", answer( "TOP LINE" ) );
      assertEquals( "Enter the bottom line", answer( "BOTTOM LINE" ) );
      screen();
      program.join( 10000 );
      BufferedImage shot = shot();
      Color ink = Color.getHSBColor( 0, 0.8f, 0.5f );
      assertTrue( has( shot, new Color( 0x1a1a40 ), 500, 300, 10, 10 ) );
      assertTrue( "top line", has( shot, ink, 210, 110, 150, 22 ) );
      assertTrue( "bottom line", has( shot, ink, 210, 136, 150, 22 ) );
   }

   @Test
   public void treeFractal() throws InterruptedException {
      start( "TreeFractal" );
      screen();
      program.join( 60000 );
      BufferedImage shot = shot();
      // (400, 550) lies on the middle vertical of the 800-wide area. The branch checks leave out
      // the strip from x 390 to 410, so each side must have branches of its own.
      assertEquals( TURTLE_BLUE, new Color( shot.getRGB( 400, 550 ) ) );
      assertTrue( "left branches", has( shot, TURTLE_BLUE, 0, 0, 390, 470 ) );
      assertTrue( "right branches", has( shot, TURTLE_BLUE, 410, 0, 390, 470 ) );
   }

   @Test
   public void triangleFractalHidesTheTurtle() throws InterruptedException {
      start( "TriangleFractal" );
      screen();
      program.join( 60000 );
      BufferedImage shot = shot();
      assertTrue( "base", has( shot, TURTLE_BLUE, 10, 398, 20, 4 ) );
      assertTrue( "peak", has( shot, TURTLE_BLUE, 300, 150, 200, 50 ) );
      // No pixel of 0x206020 may be left anywhere in the 800x800 area; that is how this test tells
      // that the turtle was hidden.
      assertFalse( "turtle shown", has( shot, new Color( 0x206020 ), 0, 0, 800, 800 ) );
   }

   /** The point at the given distance from (cx, cy), in the direction of a clock hand. */
   static Point hand( int cx, int cy, double degrees, int distance ) {
      // Subtracting 90 makes 0 degrees point up: hand(200, 200, 0, 60) gives cos 0 and sin -1, so
      // (200, 140). Screen y grows downward, so angles run clockwise.
      double a = Math.toRadians( degrees - 90 );
      return new Point( cx + (int)( Math.cos( a ) * distance ), cy + (int)( Math.sin( a ) * distance ) );
   }

   @Test
   public void turtleClock() {
      start( "TurtleClock" );
      screen();
      assertTrue( until( 5, () -> {
         Calendar now = Calendar.getInstance();
         // HOUR runs from 0 to 11 at 30 degrees each, and MINUTE times 6 gives 0 to 354 degrees. A
         // 5x5 box around each expected point allows for rounding.
         Point hour = hand( 200, 200, now.get( Calendar.HOUR ) * 30, 60 );
         Point minute = hand( 200, 200, now.get( Calendar.MINUTE ) * 6, 125 );
         BufferedImage shot = shot();
         return has( shot, TURTLE_BLUE, hour.x - 2, hour.y - 2, 5, 5 ) && has( shot, TURTLE_BLUE, minute.x - 2, minute.y - 2, 5, 5 );
      }));
   }

   @Test
   public void spriteClock() {
      start( "SpriteClock" );
      screen();
      // The second check runs after user.delay(2000), so a second hand that did not follow the
      // clock would fail one of the two checks.
      for ( int check = 0; check < 2; check++, user.delay( 2000 ) )
         assertTrue( until( 3, () -> {
            Calendar now = Calendar.getInstance();
            Point hour = hand( 350, 350, now.get( Calendar.HOUR ) * 30, 150 );
            Point second = hand( 350, 350, now.get( Calendar.SECOND ) * 6, 240 );
            BufferedImage shot = shot();
            return has( shot, new Color( 0x000080 ), hour.x, hour.y, 1, 1 ) && has( shot, new Color( 0xcc3333 ), second.x - 5, second.y - 5, 10, 10 );
         }));
   }

   @Test
   public void recursionDemo2() {
      start( "RecursionDemo2" );
      screen();
      // The strip from x 290 to 310 is left out of both checks, and the right half is given the
      // longer limit of 120.
      assertTrue( "left circles", until( 20, () -> has( shot(), TURTLE_BLUE, 0, 0, 290, 560 ) ) );
      assertTrue( "right circles", until( 120, () -> has( shot(), TURTLE_BLUE, 310, 0, 290, 560 ) ) );
   }
}
