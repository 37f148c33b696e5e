/*
 * Tests for the programs that are steered from the keyboard. Each test starts a program by name
 * through the shared Programs helpers and waits until its screen holds keyboard focus. It then
 * types keys with the shared Robot and polls screenshots for colored pixels at fixed points.
 * Polling with until lets the program draw on its own thread before a check fails. Several tests
 * finish by pressing a key and checking that the program's thread ended or tried to exit.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.security.Permission;

import org.junit.Test;

/** The programs that the user drives with the keyboard. */
public class KeyboardProgramsTest extends Programs {

   /** Start the program and wait until its screen has the keyboard. */
   void open( String name ) {
      // screen() must come before the focus check. It sets the screen field, and the method
      // reference below binds that field at once, so a null field would throw there.
      start( name );
      screen();
      assertTrue( "the screen takes the keys", until( 5, screen::isFocusOwner ) );
   }

   @Test
   public void turtleControl() throws InterruptedException {
      open( "TurtleControl" );
      type( VK_F, VK_F, VK_F, VK_F, VK_F, VK_U, VK_F, VK_F, VK_D, VK_R, VK_R, VK_R, VK_R, VK_R, VK_R, VK_R, VK_L, VK_F, VK_F, VK_F );
      // Polls for the turtle's color in a 2 by 1 area, because drawing lags the key presses.
      assertTrue( until( 5, () -> has( shot(), TURTLE_BLUE, 214, 130, 2, 1 ) ) );
      BufferedImage shot = shot();
      // Uses exact Color equality, not the near tolerance of has, so this pixel must match the
      // color exactly.
      assertEquals( TURTLE_BLUE, new Color( shot.getRGB( 200, 175 ) ) );
      assertEquals( "pen up", Color.white, new Color( shot.getRGB( 200, 140 ) ) );
      type( VK_Q );
      // Waits at most 5 seconds; the next line fails if the loop is still running.
      program.join( 5000 );
      assertFalse( "q ends the loop", program.isAlive() );
   }

   @Test
   public void turtleControl2ExitsOnQ() throws InterruptedException {
      open( "TurtleControl2" );
      type( VK_UP, VK_UP, VK_UP, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_LEFT, VK_UP, VK_UP );
      assertTrue( until( 5, () -> has( shot(), TURTLE_BLUE, 205, 170, 3, 1 ) ) );
      assertEquals( TURTLE_BLUE, new Color( shot().getRGB( 200, 185 ) ) );
      // checkPermission allows everything, so the later setSecurityManager(null) is permitted too.
      // Only checkExit refuses, turning System.exit into a SecurityException that start stores as
      // failure.
      System.setSecurityManager( new SecurityManager() {
         public void checkPermission( Permission p ) {
         }
         public void checkExit( int status ) {
            throw new SecurityException( "exit " + status );
         }
      });
      try {
         type( VK_Q );
         program.join( 5000 );
      }
      finally {
         // Restores no security manager even if typing or joining throws.
         System.setSecurityManager( null );
      }
      // failure is written by the program thread; the join above makes that write visible here.
      assertEquals( "exit 0", failure.getMessage() );
   }

   @Test
   public void gameLoop() throws InterruptedException {
      open( "GameLoop" );
      assertTrue( until( 5, () -> has( shot(), CAR, 310, 200, 1, 1 ) ) );
      type( VK_A, VK_A, VK_A, VK_A, VK_W, VK_W, VK_S, VK_Z );
      // The pixel where the car first showed must turn white once the keys have moved it.
      assertTrue( until( 3, () -> has( shot(), Color.white, 310, 200, 1, 1 ) ) );
      BufferedImage shot = shot();
      assertEquals( CAR, new Color( shot.getRGB( 272, 167 ) ) );
      assertEquals( Color.white, new Color( shot.getRGB( 290, 228 ) ) );
      type( VK_Q );
      program.join( 5000 );
      shot = shot();
      // Black within a 100 by 15 area is taken as the drawn text.
      assertTrue( "GAME OVER", has( shot, Color.black, 290, 185, 100, 15 ) );
      // No car-colored pixel may be left anywhere in the 600 by 400 area.
      assertFalse( "the car drove off", has( shot, CAR, 0, 0, 600, 400 ) );
   }

   @Test
   public void driveCar() {
      open( "DriveCar" );
      type( VK_F, VK_F, VK_F, VK_F, VK_F, VK_L, VK_L, VK_L, VK_L, VK_L );
      // Car color must appear in the strip x 360 to 600 after five F and five L presses.
      assertTrue( "steered right", until( 5, () -> has( shot(), CAR, 360, 0, 240, 600 ) ) );
      assertTrue( "speed line", has( shot(), Color.lightGray, 0, 0, 200, 20 ) );
      type( VK_R, VK_R, VK_R, VK_R, VK_R, VK_R, VK_R, VK_R, VK_R, VK_R );
      // After the R presses the car must reach the band y 400 to 600.
      assertTrue( "reversed", until( 5, () -> has( shot(), CAR, 0, 400, 600, 200 ) ) );
   }

   @Test
   public void robotTurnsJointsAndClamps() {
      open( "Robot" );
      Color arm = new Color( 0x777777 );
      assertTrue( until( 5, () -> has( shot(), arm, 400, 340, 1, 1 ) ) );
      // keyPress without release keeps the key down over several frames, unlike type, which
      // releases at once.
      user.keyPress( VK_RIGHT );
      assertTrue( "arm turns", until( 5, () -> !has( shot(), arm, 400, 340, 1, 1 ) ) );
      user.keyRelease( VK_RIGHT );
      Color clamp = new Color( 0xdd8800 );
      user.keyPress( VK_SPACE );
      // The clamp color may appear anywhere in the 800 by 480 area while space stays held.
      assertTrue( "clamp closes", until( 5, () -> has( shot(), clamp, 0, 0, 800, 480 ) ) );
      user.keyRelease( VK_SPACE );
      assertTrue( "clamp opens", until( 5, () -> !has( shot(), clamp, 0, 0, 800, 480 ) ) );
   }
}
