import static org.junit.Assert.assertTrue;

import chess.Screen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;

/** What the program tests share: start a program through its main(), find its screen,
 * answer its dialogs, and use its screen with the mouse and keys as a user does.
 * The tests run under Xvfb; each test class has a JVM of its own.
 */
public abstract class Programs {

   /**
    * One Robot drives the mouse and keys for all tests of the JVM.
    */
   static final java.awt.Robot user = newRobot();
   static final Color TURTLE_BLUE = Color.blue.darker().darker();
   static final Color CAR = new Color( 0xcc0000 );
   Thread program;
   Throwable failure;
   JComponent screen;

   static java.awt.Robot newRobot() {
      try {
         java.awt.Robot robot = new java.awt.Robot();
         // Each event is followed by 20 ms and by waiting for the event queue to drain, so the
         // screen has reacted before the next step.
         robot.setAutoDelay( 20 );
         robot.setAutoWaitForIdle( true );
         return robot;
      }
      catch (Exception e) {
         // Unchecked, so that it can set a static final field. Without a display the class then
         // fails to load.
         throw new IllegalStateException( e );
      }
   }

   /** Run the program's main() on a daemon thread, as a user starts it. */
   void start( String name ) {
      program = new Thread( () -> {
         try {
            // The cast passes the empty array as main's one argument instead of spreading it as
            // varargs.
            Class.forName( name ).getMethod( "main", String[].class ).invoke( null, (Object)new String[0] );
         }
         catch (InvocationTargetException e) {
            // Keeps what main() itself threw, such as the exception in place of exit, rather than
            // the reflective wrapper.
            failure = e.getCause();
         }
         catch (ReflectiveOperationException e) {
            failure = e;
         }
      });
      // Daemon, so a program that never ends does not keep the JVM alive after the tests.
      program.setDaemon( true );
      program.start();
   }

   /** Close the programs' windows; their dialogs close themselves. */
   @After
   public void closeWindows() {
      for ( Window window : Window.getWindows() )
         if ( window instanceof JFrame )
            window.dispose();
   }

   /** Whether the condition comes true within the given seconds. */
   static boolean until( double seconds, BooleanSupplier condition ) {
      // The condition is always tried at least once. It fails only when a try after the deadline
      // is false. Tries come about every 50 ms.
      long end = System.currentTimeMillis() + (long)( seconds * 1000 );
      while ( !condition.getAsBoolean() ) {
         if ( System.currentTimeMillis() > end )
            return false;
         user.delay( 50 );
      }
      return true;
   }

   /** The first component of a showing window that passes the test, newest window first. */
   static Component find( Predicate<Component> test ) {
      Window[] windows = Window.getWindows();
      for ( int i = windows.length - 1; i >= 0; i-- ) {
         // Windows that are not showing, such as a dialog already answered, are skipped.
         Component found = windows[i].isShowing() ? find( windows[i], test ) : null;
         if ( found != null )
            return found;
      }
      return null;
   }

   static Component find( Component c, Predicate<Component> test ) {
      if ( test.test( c ) )
         return c;
      // Depth first, each parent before its children.
      for ( Component child : c instanceof Container ? ((Container)c).getComponents() : new Component[0] ) {
         Component found = find( child, test );
         if ( found != null )
            return found;
      }
      return null;
   }

   /** The drawing area of the program's Screen, once its window shows. */
   JComponent screen() {
      assertTrue( "a screen opens", until( 10, () ->
         ( screen = (JComponent)find( c -> c.getClass().getEnclosingClass() == Screen.class && c.getWidth() > 0 ) ) != null ) );
      return screen;
   }

   /** What the screen shows now. */
   BufferedImage shot() {
      // Painting runs on the Swing thread and is waited for, so the image is complete when
      // returned; any alpha is dropped.
      BufferedImage image = new BufferedImage( screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_RGB );
      onSwing( () -> screen.paint( image.getGraphics() ) );
      return image;
   }

   /** The first point of the area, row by row, whose color passes the test; or null. */
   static Point where( BufferedImage shot, Predicate<Color> test, int x, int y, int width, int height ) {
      // The area is cut to the image, so an area wholly outside gives null.
      for ( int j = Math.max( y, 0 ); j < Math.min( y + height, shot.getHeight() ); j++ )
         for ( int i = Math.max( x, 0 ); i < Math.min( x + width, shot.getWidth() ); i++ )
            if ( test.test( new Color( shot.getRGB( i, j ) ) ) )
               return new Point( i, j );
      return null;
   }

   /** A test for colors close to c. */
   static Predicate<Color> near( Color c ) {
      // The three channel differences must add to less than 12: (200, 0, 0) is near (204, 0, 0),
      // and (192, 0, 0) is not.
      return p -> Math.abs( p.getRed() - c.getRed() ) + Math.abs( p.getGreen() - c.getGreen() )
         + Math.abs( p.getBlue() - c.getBlue() ) < 12;
   }

   static boolean has( BufferedImage shot, Color c, int x, int y, int width, int height ) {
      return where( shot, near( c ), x, y, width, height ) != null;
   }

   /** The text of the screen's report line. */
   String report() {
      // The first JLabel found, depth first, under the screen's parent.
      return ((JLabel)find( screen.getParent(), c -> c instanceof JLabel )).getText();
   }

   /** Wait for a dialog, type the reply into it if there is one, and press OK.
    * @return The dialog's message.
    */
   static String answer( String reply ) {
      return answerBy( message -> reply );
   }

   /** Answer a dialog with the reply worked out from its message. */
   static String answerBy( UnaryOperator<String> reply ) {
      JOptionPane[] pane = new JOptionPane[1];
      // The one-element array lets the lambda keep the dialog it found.
      assertTrue( "a dialog opens", until( 10, () -> ( pane[0] = (JOptionPane)find( c -> c instanceof JOptionPane ) ) != null ) );
      String message = (String)pane[0].getMessage();
      String text = reply.apply( message );
      onSwing( () -> {
         // A null reply types nothing, so a dialog without a text field is just confirmed.
         if ( text != null )
            ((JTextField)find( pane[0], c -> c instanceof JTextField )).setText( text );
         ((JButton)find( pane[0], c -> c instanceof JButton )).doClick();
      });
      return message;
   }

   static void onSwing( Runnable r ) {
      try {
         // Blocks until the Swing thread has run r; the checked exceptions become unchecked.
         SwingUtilities.invokeAndWait( r );
      }
      catch (Exception e) {
         throw new IllegalStateException( e );
      }
   }

   static void type( int... keys ) {
      for ( int key : keys ) {
         user.keyPress( key );
         user.keyRelease( key );
      }
   }

   /** Move the mouse to a point of the screen. */
   void mouse( int x, int y ) {
      // Points are relative to the screen, so they are turned into display coordinates.
      Point p = screen.getLocationOnScreen();
      user.mouseMove( p.x + x, p.y + y );
   }

   /** Click once the program waits for a click. */
   void clickWhenAsked( int x, int y ) {
      // WAITING means main()'s thread is blocked, so the click reaches a program that waits for
      // it.
      assertTrue( "the program waits for a click", until( 10, () -> program.getState() == Thread.State.WAITING ) );
      click( x, y );
   }

   void click( int x, int y ) {
      mouse( x, y );
      user.mousePress( InputEvent.BUTTON1_DOWN_MASK );
      user.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
   }

   void drag( int x1, int y1, int x2, int y2 ) {
      mouse( x1, y1 );
      user.mousePress( InputEvent.BUTTON1_DOWN_MASK );
      // The move through the midpoint while the button is down gives the program a drag event
      // before the release.
      mouse( ( x1 + x2 ) / 2, ( y1 + y2 ) / 2 );
      mouse( x2, y2 );
      user.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
   }
}
