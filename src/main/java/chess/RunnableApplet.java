package chess;

import java.applet.Applet;

/** An applet whose run() method is the program: start() runs it
 * on its own thread, so that it may loop while the window is shown.
 */
public abstract class RunnableApplet extends Applet implements Runnable {

   /** Run the applet's run() method on a thread of its own.
    */
   public void start() {
      new Thread( this ).start();
   }
}
