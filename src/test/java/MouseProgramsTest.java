/*
 * Tests for the programs that are played with the mouse. Each test starts a program, finds its
 * screen and then clicks, drags or moves the pointer through the shared Robot. It checks the
 * result through polled screenshots, the report label or a dialog's message. The helpers inside
 * and count locate a spot well within a colored shape and measure how much of a color is shown.
 * move and solve compute drag points from the number of disks on each post. The last test seeds
 * the library's static random field so the test can replay the positions the program draws.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import chess.Chess;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Predicate;

import org.junit.Test;

/** The programs that the user plays with the mouse. */
public class MouseProgramsTest extends Programs {

   /**
    * Coin colors shared by several tests and matched with the near tolerance.
    */
   static final Color COIN2 = new Color( 0x9999cc );
   static final Color COIN3 = new Color( 0xff8800 );

   /** A point of the shot whose neighbours, 4 pixels away, are of the same color c. */
   static Point inside( BufferedImage shot, Color c ) {
      Predicate<Color> near = near( c );
      // Starting at 4 and stopping 4 short of each edge keeps all four corners inside the image.
      for ( int y = 4; y < shot.getHeight() - 4; y++ )
         for ( int x = 4; x < shot.getWidth() - 4; x++ )
            if ( near.test( new Color( shot.getRGB( x, y ) ) ) && has( shot, c, x - 4, y - 4, 1, 1 )
                 && has( shot, c, x + 4, y - 4, 1, 1 ) && has( shot, c, x - 4, y + 4, 1, 1 ) && has( shot, c, x + 4, y + 4, 1, 1 ) )
               return new Point( x, y );
      // Null when no pixel of that color has all four corners in the same color.
      return null;
   }

   @Test
   public void ticTacToe() {
      start( "TicTacToe" );
      screen();
      // clickWhenAsked clicks only after the program thread is WAITING, so the click is not lost
      // before the program listens.
      clickWhenAsked( 115, 115 );
      Color o = new Color( 85, 0, 255 );
      assertTrue( "O", until( 5, () -> has( shot(), o, 76, 115, 1, 1 ) ) );
      assertTrue( "status", has( shot(), Color.black, 200, 10, 200, 20 ) );
      clickWhenAsked( 250, 250 );
      Color x = new Color( 0, 170, 255 );
      assertTrue( "X", until( 5, () -> has( shot(), x, 245, 245, 1, 1 ) ) );
      // The clicked cell's center stays exactly white, so the mark is drawn around it.
      assertEquals( Color.white, new Color( shot().getRGB( 115, 115 ) ) );
   }

   @Test
   public void screenTestReportsTheClick() {
      start( "ScreenTest" );
      screen();
      assertTrue( "coins", until( 5, () -> has( shot(), COIN3, 0, 0, 300, 300 ) ) );
      clickWhenAsked( 123, 77 );
      // A null reply leaves the dialog's text field untouched and just presses OK. The returned
      // message must name the clicked point.
      assertEquals( "x: 123 77", answer( null ) );
   }

   /**
    * Counts every pixel within the near tolerance of c; 0 when none.
    */
   static int count( BufferedImage shot, Color c ) {
      int n = 0;
      for ( int y = 0; y < shot.getHeight(); y++ )
         for ( int x = 0; x < shot.getWidth(); x++ )
            n += near( c ).test( new Color( shot.getRGB( x, y ) ) ) ? 1 : 0;
      return n;
   }

   @Test
   public void spriteTest2RemovesAClickedLeaf() {
      start( "SpriteTest2" );
      screen();
      Color leaf = new Color( 0x33aa33 );
      // Waiting for the program to block first means the shot below shows a settled picture.
      assertTrue( until( 10, () -> program.getState() == Thread.State.WAITING ) );
      BufferedImage before = shot();
      Point p = inside( before, leaf );
      click( p.x, p.y );
      // Compares against the count in the earlier shot, so any removed leaf pixels satisfy it.
      assertTrue( until( 5, () -> count( shot(), leaf ) < count( before, leaf ) ) );
   }

   @Test
   public void driveCar2ChasesTheCrosshair() {
      start( "DriveCar2" );
      screen();
      clickWhenAsked( 450, 450 );
      // Allows up to 20 seconds, because the car drives to the clicked point over many frames.
      assertTrue( "the car reaches the crosshair", until( 20, () -> has( shot(), CAR, 420, 420, 60, 60 ) ) );
      assertTrue( "trail", has( shot(), Color.gray, 0, 0, 600, 600 ) );
      // The pattern needs a collisions count of 1 or more with no leading zero. The report text is
      // the failure message.
      assertTrue( report(), report().matches( "speed: .*collisions:[1-9]\\d*" ) );
   }

   @Test
   public void flyingCarUnderTheClouds() throws InterruptedException {
      start( "FlyingCar" );
      screen();
      // These two tests compare color channels instead of using near. car needs red above green by
      // more than 60; sky needs blue just above red with red over 235.
      Predicate<Color> car = c -> c.getRed() - c.getGreen() > 60;
      Predicate<Color> sky = c -> c.getBlue() - c.getRed() > 5 && c.getRed() > 235;
      // Waits up to 5 seconds for main to return before taking shots.
      program.join( 5000 );
      assertTrue( where( shot(), sky, 10, 10, 1, 1 ) != null );
      assertTrue( where( shot(), car, 300, 200, 1, 1 ) != null );
      drag( 300, 200, 100, 100 );
      assertTrue( until( 5, () -> where( shot(), car, 100, 100, 1, 1 ) != null ) );
      assertTrue( where( shot(), sky, 300, 200, 1, 1 ) != null );
      // The car-colored pixel found at (100, 100) is not exactly CAR, so something is drawn over
      // it.
      assertNotEquals( "the clouds cover the car", CAR, new Color( shot().getRGB( 100, 100 ) ) );
   }

   @Test
   public void physicsSpriteTest() {
      // Places the pointer at a fixed screen point before the window opens.
      user.mouseMove( 1279, 1023 );
      start( "PhysicsSpriteTest" );
      screen();
      assertTrue( until( 5, () -> has( shot(), COIN2, 0, 0, 600, 600 ) ) );
      Point first = where( shot(), near( COIN2 ), 0, 0, 600, 600 );
      // The coin counts as flying once the first COIN2 pixel, row by row, lies elsewhere than at
      // the start.
      assertTrue( "the coin flies", until( 5, () -> !first.equals( where( shot(), near( COIN2 ), 0, 0, 600, 600 ) ) ) );
      mouse( 300, 300 );
      assertTrue( "held at the mouse", until( 5, () -> has( shot(), COIN2, 300, 300, 1, 1 ) ) );
      // Half a second later the coin must still be at the pointer.
      user.delay( 500 );
      assertTrue( "still held", has( shot(), COIN2, 300, 300, 1, 1 ) );
   }

   @Test
   public void coinDrag() {
      start( "CoinDrag" );
      screen();
      // Polls until a point well inside a coin exists, then recomputes that point for the drag.
      assertTrue( until( 5, () -> inside( shot(), COIN3 ) != null ) );
      Point p = inside( shot(), COIN3 );
      drag( p.x, p.y, 500, 330 );
      assertTrue( until( 5, () -> has( shot(), COIN3, 500, 330, 1, 1 ) ) );
      // The spot the coin was dragged from must no longer show its color.
      assertFalse( has( shot(), COIN3, p.x, p.y, 1, 1 ) );
   }

   @Test
   public void duckGameScoresAClickedDuck() {
      start( "DuckGame" );
      screen();
      // A pixel counts as part of a duck when it is near any of five colors.
      Predicate<Color> duck = near( new Color( 0x8b4513 ) ).or( near( new Color( 0x228b22 ) ) )
         .or( near( new Color( 0x4682b4 ) ) ).or( near( new Color( 0xdaa520 ) ) ).or( near( new Color( 0x800080 ) ) );
      assertTrue( until( 30, () -> {
         Point p = where( shot(), duck, 100, 0, 600, 800 );
         if ( p != null ) {
            // Each round clicks 10 right and 15 below the first duck pixel found, then waits a
            // second before reading the score. Ducks move, so the search repeats until the score
            // reads 1 or 30 seconds pass.
            click( p.x + 10, p.y + 15 );
            user.delay( 1000 );
         }
         return report().equals( "Score: 1" );
      }));
   }

   /** Drag the top disk of one post to another; height holds the number of disks on each post. */
   void move( int[] height, int from, int to ) {
      // Posts stand at x 200, 400 and 600. The top disk lies at y 310 - 30 * (height - 1), so 5
      // disks give 190 and 1 disk gives 310. Disks are dropped at y 200.
      drag( 200 + 200 * from, 310 - 30 * ( height[from] - 1 ), 200 + 200 * to, 200 );
      // Heights change only after the drag, so the formula above uses the height before the move.
      height[from]--;
      height[to]++;
   }

   void solve( int[] height, int disks, int from, int to ) {
      if ( disks == 0 )
         return;
      // Posts are 0, 1 and 2, so 3 - from - to is the spare post; from 0 to 2 it is 1.
      solve( height, disks - 1, from, 3 - from - to );
      move( height, from, to );
      solve( height, disks - 1, 3 - from - to, to );
   }

   @Test
   public void towerOfHanoiIsWon() {
      start( "TowerOfHanoi" );
      screen();
      assertTrue( until( 5, () -> has( shot(), new Color( 0xf58231 ), 200, 190, 1, 1 ) ) );
      // Five disks take 2^5 - 1 = 31 moves, which the report check below expects.
      solve( new int[] { 5, 0, 0 }, 5, 0, 2 );
      assertEquals( "You won!", answer( null ) );
      assertEquals( "number of moves: 31", report() );
   }

   @Test
   public void towerOfHanoiSendsAMoveOntoASmallerDiskBack() {
      start( "TowerOfHanoi" );
      screen();
      assertTrue( until( 5, () -> has( shot(), new Color( 0xf58231 ), 200, 190, 1, 1 ) ) );
      move( new int[] { 5, 0, 0 }, 0, 1 );
      // Post 0 now holds 4 disks, whose top lies at y 220. It is dragged onto the smaller disk
      // just put on post 1.
      drag( 200, 220, 400, 200 );
      assertTrue( until( 5, () -> has( shot(), new Color( 0x4363d8 ), 200, 220, 1, 1 ) ) );
      // The refused drop leaves the disk at (200, 220) and does not add to the move count.
      assertEquals( "number of moves: 1", report() );
   }

   @Test
   public void spriteMouseInputDelegatorDemo() throws ReflectiveOperationException, InterruptedException {
      // Replaces the static random of Chess with a Random seeded 1, so the program's draws can be
      // replayed.
      Field random = Chess.class.getDeclaredField( "random" );
      random.setAccessible( true );
      random.set( null, new Random( 1 ) );
      Random same = new Random( 1 );
      Point top = new Point();
      // Replays the same seeded draws, two per coin for six coins, and keeps the last pair as the
      // point to hover.
      for ( int coin = 0; coin < 6; coin++ )
         top.setLocation( same.nextInt( 600 ), same.nextInt( 400 ) );
      start( "SpriteMouseInputDelegatorDemo" );
      screen();
      program.join( 5000 );
      // Stepping from one pixel to the left makes the pointer actually move onto the coin.
      mouse( top.x - 1, top.y );
      mouse( top.x, top.y );
      assertTrue( "hover", until( 5, () -> has( shot(), COIN3, top.x, top.y, 1, 1 ) ) );
      drag( top.x, top.y, 300, 200 );
      assertTrue( "drag", until( 5, () -> has( shot(), COIN3, 300, 200, 1, 1 ) ) );
      click( 300, 200 );
      // After the click the coin must show in the strip x 450 to 600, and then leave the screen
      // entirely.
      assertTrue( "rolls right", until( 5, () -> has( shot(), COIN3, 450, 0, 150, 400 ) ) );
      assertTrue( "is gone", until( 10, () -> count( shot(), COIN3 ) == 0 ) );
   }
}
