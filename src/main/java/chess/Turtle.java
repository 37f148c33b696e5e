package chess;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.util.Stack;

/** A class for making and drawing pictures by directing a turtle,
 * in a procedural manner suitable for novice programmers.  This class
 * extends Sprite so that a Turtle can be drawn by a Screen, just like
 * a Sprite.
 * <p>The turtle starts at (200, 200), pointing up.
 * <p>Commands such as left(90) act immediately to move or
 * turn the turtle, or to draw in its current location.
 * <p>Colors can be set using setColor(Color), setColor(int),
 * setHSVColor(double,double,double), and
 * setRGBColor(double,double,double).
 */
public class Turtle extends Sprite {

   /** Saved positions and headings, used by push() and pop().
    */
   Stack stateStack;

   class State {
      double angle;
      double x;
      double y;
   }
   boolean penDown = true;
   int cycleDelay;

   Color color;
   Stroke stroke;
   Font font;

   /** Create a turtle on the given Screen.
    * The default color is dark blue, the default line width is 1.
    * The initial location is (200, 200), with
    * the turtle pointing up.  The initial cycle delay
    * is fast.
    * @param graph The Screen on which to draw the turtle.
    */
   public Turtle( Screen graph ) {
      super( "/chess/turtle.png", graph, 200, 200, 0.0, 14.0 );
      stateStack = new Stack();
      color = Color.blue.darker().darker();
      stroke = new BasicStroke(1);
      font = new Font(Font.SANS_SERIF,Font.PLAIN, 12);
      home();
      fast();
   }

   /** Set the turtle back to its original location and direction.
    */
   public void home() {
      setPosition(200,200);
      setOrientation(-90);
      graph.repaint();
   }
	
   /** Move the turtle forward a given distance, drawing a line
    * if the pen is down.
    */
   public void forward( double distance ) {
      double oldX = x;
      double oldY = y;
      // Heading is in radians, and screen y grows downward, so a positive sine moves the turtle
      // down the screen.
      double newX = x + Math.cos(angle) * distance;
      double newY = y + Math.sin(angle) * distance;
      x = newX;
      y = newY;
      // The line goes from the old point to the new one, each truncated to int. With the pen up
      // the turtle still moves.
      if ( penDown )
         graph.line( (int)oldX, (int)oldY, (int)x, (int)y, color, stroke );
      setPosition(newX,newY);
      graph.repaint();
      pause();
   }
   
   /** Move the turtle backward the given distance, drawing
    * a line if the pen is down.
    */
   public void back( double distance ) {
      // A negative distance makes forward() step against the heading, so back(10) moves the same
      // way as forward(-10).
      forward( -1 * distance );
   }

   /** Turn the turtle clockwise by the given angle, measured in degrees.
    * (Does not draw anything.)
    */
   public void right( double degrees ) {
      // Because screen y grows downward, increasing the angle turns clockwise on screen.
      angle += degrees * Math.PI / 180.0;
      resetTransform();
      graph.repaint();
      pause();
   }

   /** Turn the turtle counterclockwise by the given angle, measured in degrees.
    * (Does not draw anything.)
    */
   public void left( double degrees ) {
      angle -= degrees * Math.PI / 180.0;
      resetTransform();
      graph.repaint();
      pause();
   }

   /**
    * The translate is applied before the rotate, so image and text drawing can use the
    * turtle-local origin.
    */
   private AffineTransform getAffineTransform() {
      AffineTransform result =
         AffineTransform.getTranslateInstance(x,y);
      result.rotate(angle);
      return result;
   }

   /** Draw a circle tangent to the turtle's
    * position and direction, with the given radius.
    * @param radius The radius, in pixels.
    */
   public void circle( int radius ) {
      // The circle's center is one radius ahead along the heading, so the turtle's own point lies
      // on the circle.
      double newX =  x + Math.cos(angle) * radius;
      double newY =  y + Math.sin(angle) * radius;
      if ( penDown )
         graph.circle( (int)newX, (int)newY, radius, color, stroke );
      // The turtle ends two radii ahead. For example, from (200,200) facing angle 0 with radius
      // 10, the center is (210,200) and the turtle ends at (220,200).
      newX = newX +  Math.cos(angle) * radius;
      newY = newY +  Math.sin(angle) * radius;
      setPosition(newX,newY);
      graph.repaint();
      pause();
   }

   /** Draw a string (a label, or text) at the current
    * position, rotated in the direction the turtle is
    * currently facing.
    * @param text The text to be drawn.
    */
   public void text( String text ) {
      Graphics2D g = graph.getGraphics();
      g.setColor(color);
      g.setStroke(stroke);
      g.setFont(font);
      // Drawing at (0,0) under this transform puts the baseline start at the turtle, running along
      // the heading. The pen state is not checked.
      g.setTransform( getAffineTransform() );
      g.drawString( text, 0, 0 );
      // The turtle advances by the drawn text's pixel width, so consecutive text() calls continue
      // along one line.
      int w = g.getFontMetrics().stringWidth(text);
      double newX =  x + Math.cos(angle) * w;
      double newY =  y + Math.sin(angle) * w;
      setPosition(newX,newY);
      graph.repaint();
      pause();
   }

   /** Draw a picture at the turtle's location, rotated in the
    * direction the turtle is oriented, and move the turtle forward
    * by the width of the picture.
    */
   public void image( String filename ) {
      Graphics2D g = graph.getGraphics();
      g.setColor(color);
      g.setStroke(stroke);
      g.setTransform( getAffineTransform() );
      Image img = graph.getImage(filename);
      g.drawImage( img, 0, 0, null );
      int w = img.getWidth(null);
      double newX =  x + Math.cos(angle) * w;
      double newY =  y + Math.sin(angle) * w;
      setPosition(newX,newY);
      graph.repaint();
      pause();
   }

   /** Draw a picture at the turtle's location, rotated in the
    * direction the turtle is oriented, and move the turtle forward
    * by length pixels.
    */
   public void image( String filename, int length ) {
      Graphics2D g = graph.getGraphics();
      g.setColor(color);
      g.setStroke(stroke);
      g.setTransform( getAffineTransform() );
      Image img = graph.getImage(filename);
      int h = img.getHeight(null);
      int w = img.getWidth(null);
      // The image is scaled to height length with its aspect kept, using integer division. For
      // example, w=40, h=20 and length=30 give width 60. A zero height throws ArithmeticException.
      g.drawImage( img, 0, 0, w*length/h, length, null );
      double newX =  x + Math.cos(angle) * length;
      double newY =  y + Math.sin(angle) * length;
      setPosition(newX,newY);
      graph.repaint();
      pause();
   }

   /** Turn off the drawing of lines as the turtle moves.
    * The default is penDown. */
   public void penUp() {
      penDown = false;
      graph.repaint();
      pause();
   }

   /** Turn on the drawing of lines as the turtle moves.
    * The default is penDown. */
   public void penDown( ) {
      penDown = true;
      graph.repaint();
      pause();
   }

   /** Move the turtle at slow speed.
    */
   public void slow(){
      cycleDelay = 50;
   }
   /** Move the turtle at medium speed.
    */
   public void fast(){
      cycleDelay = 5;
   }
   /** Move the turtle at the fastest speed possible.
    */
   public void ultraFast(){
      cycleDelay = 0;
   }

   /** Push the current position and heading, so that they can
    * be returned to at a later time.
    */
   public void push() {
      // Snapshot holding only position and heading.
      State state = new State();
      state.x = x;
      state.y = y;
      state.angle = angle;
      stateStack.push(state);
      pause();
   }

   /** Pop a saved position and heading, and restore them to
    * the most recent value pushed onto a stack.
    */
   public void pop() {
      // Throws EmptyStackException when nothing has been pushed. Only position and heading come
      // back; pen, color and stroke are left as they are.
      State state = (State)stateStack.pop();
      x = state.x;
      y = state.y;
      angle = state.angle;
      resetTransform();
      graph.repaint();
      pause();
   }
   
   private void pause() {
      graph.repaint();
      // A delay of 0 skips sleeping, and only the repaint happens.
      if ( cycleDelay > 0 ) {
         try { Thread.sleep(cycleDelay); }
         catch (InterruptedException e) {}
      }
   }

   /** Compute an RGB color, given an HSV color.
    * The HSV color model describes a color by its hue, saturation, and value.
    * @param h the hue, given as an angle in degrees, 
    *    0 is red, 120 is green, 240 is blue.
    * @param s the saturation, a value in the range 0 to 1, 
    *    0 is grayscale, 1 is fully colored.
    * @param v the value (brightness), a value in the range 0 to 1, 
    *     0 is black, 1 is full brightness.
    * @return The color that has the given hue, saturation and value.
    */
   private static Color getHSVColor(double h, double s, double v) {

      double hueprime, x, y, z;
      double r = -99999;
      double g = -99999;
      double b = -99999;
      // With zero saturation, hue is ignored and the result is the gray v,v,v.
      if (s == 0) {
         r = v;
         g = v;
         b = v;
      } else {
         // The % operator keeps the sign, so a negative hue gives a negative sector. That falls
         // into the default case and leaves the -99999 values.
         h = h % 360.0;
         hueprime = h / 60.0;
         // The sector i runs from 0 to 5 and f is the fraction within it. For example, h=90, s=1,
         // v=1 gives i=1, f=0.5, z=0.5 and y=0, so the color is r=0.5, g=1, b=0.
         int i = (int) Math.floor(hueprime);
         double f = hueprime - i;
         y = v * (1 - s);
         z = v * (1 - (s * f));
         x = v * (1 - (s * (1 - f)));
         switch (i) {
            case 0:
               r = v;
               g = x;
               b = y;
               break;
            case 1:
               r = z;
               g = v;
               b = y;
               break;
            case 2:
               r = y;
               g = v;
               b = x;
               break;
            case 3:
               r = y;
               g = z;
               b = v;
               break;
            case 4:
               r = x;
               g = y;
               b = v;
               break;
            case 5:
               r = v;
               g = y;
               b = z;
               break;
            default:
               break;
         }
      }
      return new Color((float)r, (float)g, (float)b, 1.0F);
   }
   /** Set the drawing color of the turtle.
    * @param c The new color.
    * @see Color
    */
   public void setColor( Color c ) {
      color = c;
   }
   /** Set the color of the turtle, given a number in the range 0 to 360.
    * The numbers 0-360 represent the full range of hues of the rainbow
    * @see #setHSVColor
    * @param hue A number in the range 0 to 360.
    */
   public void setColor( int hue ) {
      // The wrap happens here because % keeps the sign. For example, -30 becomes -30 and then 330.
      hue %= 360;
      if ( hue < 0 ) {
         hue += 360;
      }
      setHSVColor(hue,1.0,1.0);
   }
   /** Set the drawing color of the turtle, using the "HSV" Model.
    * The color is the one with the given hue, saturation and value.
    * @param hue A hue, between 0 and 360, measured in degrees.
    * @param sat A saturation, a number between 0 and 1.
    * @param value A brightness, a number between 0 and 1.
    */
   public void setHSVColor( double hue, double sat, double value ) {
      color = getHSVColor( hue, sat, value );
   }
   /** Set the drawing color of the turtle, using the "RGB" model
    * for how a color is represented as three numbers.
    * The three values should each be in the range from 0.0 to 1.0; larger
    * values mean brighter colors.
    */
   public void setRGBColor( double red, double green, double blue ) {
      // The float Color constructor throws IllegalArgumentException for any component outside 0.0
      // to 1.0.
      color = new Color( (float)red, (float)green, (float)blue, 1.0F );
   }
   /** Set the font to be used by the text() method.
    * Default is SansSerif with size 12.
    */
   public void setFont( Font font ) {
      this.font = font;
   }
   /** Set the size of the font used by the text() method,
    * without changing anything else about the font.
    * @param pointSize The size of the font.
    * @see #setFont(Font)
    */
   public void setFontSize( double pointSize ) {
      // Only the size changes; the family and style are kept from the current font.
      font = font.deriveFont((float)pointSize);
   }
   /** Set the line width used to draw the turtle's trail.
    * @param width The new width.
    */
   public void setLineWidth( double width ) {
      stroke = new BasicStroke((float)width);
   }
}
