package chess;

import java.applet.Applet;
import java.util.Random;

import javax.swing.JOptionPane;

/** Static helpers for novice programmers: dialogs that report
 * a message or read a word or a number, new Screens to draw on,
 * random numbers, and the timing of a game loop.
 */
public class Chess {

   static Random random = new Random();

   /** When the last frame of waitForNextFrame() began, in milliseconds.
    */
   static long lastFrame;

   /** Show a message to the user, and wait until it is acknowledged.
    * @param message The text to show; it may have several lines.
    */
   public static void report( String message ) {
      JOptionPane.showMessageDialog( null, message );
   }

   /** Ask the user to type some text.
    * @param prompt The question to show.
    * @return The text the user typed, or null if the dialog was cancelled.
    */
   public static String readString( String prompt ) {
      return JOptionPane.showInputDialog( prompt );
   }

   /** Ask the user to type a whole number.  An answer that is not
    * a whole number is asked for again.
    * @param prompt The question to show.
    * @return The number the user typed.
    */
   public static int readInt( String prompt ) {
      while ( true ) {
         try {
            return Integer.parseInt( readString( prompt ) );
         }
         catch (NumberFormatException e) {}
      }
   }

   /** Open a window with a 400x400 Screen to draw on.
    */
   public static Screen newScreen() {
      return newScreen( 400, 400 );
   }

   /** Open a window with a Screen of the given size to draw on.
    * @param width The width of the drawing area, in pixels.
    * @param height The height of the drawing area, in pixels.
    */
   public static Screen newScreen( int width, int height ) {
      return new Screen( width, height );
   }

   /** Make a Screen that fills the given applet.
    */
   public static Screen newScreen( Applet applet ) {
      return new Screen( applet );
   }

   /** Pick a random whole number.
    * @param n How many numbers to pick from.
    * @return A number from 0 to n-1.
    */
   public static int getRandom( int n ) {
      return random.nextInt( n );
   }

   /** Wait until the next frame of a game loop is due, counted from
    * the previous call.
    * @param framesPerSecond How many frames the loop shows in a second.
    */
   public static void waitForNextFrame( int framesPerSecond ) {
      sleep( (int)Math.max( lastFrame + 1000 / framesPerSecond - System.currentTimeMillis(), 0 ) );
      lastFrame = System.currentTimeMillis();
   }

   /** Wait for the given time.
    * @param millis The time to wait, in milliseconds.
    */
   public static void sleep( int millis ) {
      try { Thread.sleep(millis); }
      catch (InterruptedException e) {}
   }

   /** The time now, in seconds.
    */
   public static double getCurrentTimeSeconds() {
      return System.currentTimeMillis() / 1000.0;
   }
}
