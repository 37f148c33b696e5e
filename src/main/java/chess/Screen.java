package chess;

import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.MouseInputAdapter;

/** A surface to draw on, in a window of its own or in an applet.
 * It shows a lasting picture that the drawing methods paint into,
 * the sprites and turtles over it (the ones made later on top),
 * an overlay image over all, and a report line below.
 * <p>Drawing starts in black on white, with lines 1 pixel thick.
 * <p>Every file name is looked up on the class path:
 * "/sprites/coin1.png" and "sprites/coin1.png" name the same picture.
 */
public class Screen {

   /** The pictures loaded so far, by their names on the class path. */
   static Map<String, Image> images = new ConcurrentHashMap<>();

   BufferedImage picture;
   List<Sprite> sprites = new CopyOnWriteArrayList<>();
   volatile Image overlay;
   Color color = Color.black;
   Stroke stroke = new BasicStroke(1);
   Font font = new Font(Font.SANS_SERIF,Font.PLAIN, 12);

   /** The Swing component that shows the picture, the sprites and the overlay. */
   JComponent canvas = new JComponent() {
      protected void paintComponent( Graphics graphics ) {
         Graphics2D g = (Graphics2D)graphics;
         g.drawImage( picture, 0, 0, null );
         for ( Sprite sprite : sprites )
            sprite.draw( g );
         if ( overlay != null )
            g.drawImage( overlay, 0, 0, null );
      }
   };
   JLabel reportLine = new JLabel( " " );

   Queue<Character> keys = new ConcurrentLinkedQueue<>();
   Queue<Integer> keyCodes = new ConcurrentLinkedQueue<>();
   Set<Integer> keysDown = ConcurrentHashMap.newKeySet();
   volatile int mouseX = -999;
   volatile int mouseY = -999;
   int clicks;
   int unseenClicks;

   /** Open a window whose drawing area has the given size.
    */
   Screen( int width, int height ) {
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
      canvas.setPreferredSize( new Dimension( width, height ) );
      setUp( frame.getContentPane(), width, height );
      frame.pack();
      frame.setVisible( true );
      canvas.requestFocusInWindow();
   }

   /** Fill the given applet with a Screen.
    */
   Screen( Applet applet ) {
      applet.setLayout( new BorderLayout() );
      setUp( applet, applet.getWidth(), applet.getHeight() );
      applet.validate();
      canvas.requestFocusInWindow();
   }

   private void setUp( Container parent, int width, int height ) {
      picture = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
      clear();
      parent.add( canvas, BorderLayout.CENTER );
      parent.add( reportLine, BorderLayout.SOUTH );
      canvas.setFocusable( true );
      canvas.addKeyListener( new KeyAdapter() {
         public void keyTyped( KeyEvent e ) {
            keys.add( e.getKeyChar() );
         }
         public void keyPressed( KeyEvent e ) {
            keyCodes.add( e.getKeyCode() );
            keysDown.add( e.getKeyCode() );
         }
         public void keyReleased( KeyEvent e ) {
            keysDown.remove( e.getKeyCode() );
         }
      });
      addMouseInputAdapter( new MouseInputAdapter() {
         public void mouseMoved( MouseEvent e ) {
            mouseX = e.getX();
            mouseY = e.getY();
         }
         public void mouseDragged( MouseEvent e ) {
            mouseMoved( e );
         }
         public void mouseEntered( MouseEvent e ) {
            mouseMoved( e );
         }
         public void mouseExited( MouseEvent e ) {
            mouseX = -999;
            mouseY = -999;
         }
         public void mousePressed( MouseEvent e ) {
            mouseMoved( e );
            canvas.requestFocusInWindow();
            synchronized ( Screen.this ) {
               clicks++;
               unseenClicks++;
               Screen.this.notifyAll();
            }
         }
      });
   }

   /** Set the color used by the drawing methods. */
   public void setColor( Color c ) {
      color = c;
   }

   /** Set the thickness of the lines drawn. */
   public void setLineThickness( double thickness ) {
      stroke = new BasicStroke( (float)thickness );
   }

   /** Set the size of the font used by drawString(). */
   public void setFontSize( int size ) {
      font = font.deriveFont( (float)size );
   }

   /** Draw a line from (x1, y1) to (x2, y2). */
   public void drawLine( int x1, int y1, int x2, int y2 ) {
      line( x1, y1, x2, y2, color, stroke );
   }

   /** Draw the outline of a rectangle. */
   public void drawRect( double x, double y, double width, double height ) {
      stroke( new Rectangle2D.Double( x, y, width, height ), color, stroke );
   }

   /** Fill a rectangle with the current color. */
   public void fillRect( int x, int y, int width, int height ) {
      fill( new Rectangle( x, y, width, height ), color );
   }

   /** Write a text, its baseline starting at (x, y). */
   public void drawString( String text, int x, int y ) {
      Graphics2D g = getGraphics();
      g.setColor( color );
      g.setFont( font );
      g.drawString( text, x, y );
      g.dispose();
      repaint();
   }

   /** Draw a picture with its top left corner at (x, y).
    * @param file The picture's file name, on the class path.
    */
   public void drawImage( String file, int x, int y ) {
      Graphics2D g = getGraphics();
      g.drawImage( getImage( file ), x, y, null );
      g.dispose();
      repaint();
   }

   /** Paint the whole picture white. */
   public void clear() {
      clear( Color.white );
   }

   /** Paint the whole picture with the given color; a translucent
    * color blends over what is there.
    */
   public void clear( Color c ) {
      fill( new Rectangle( getWidth(), getHeight() ), c );
   }

   /** The color of the picture at a point; a point past the edge
    * gives the color at the nearest edge.
    */
   public Color getPixelColor( double x, double y ) {
      int px = Math.min( Math.max( (int)x, 0 ), getWidth() - 1 );
      int py = Math.min( Math.max( (int)y, 0 ), getHeight() - 1 );
      return new Color( picture.getRGB( px, py ) );
   }

   /** The width of the picture, in pixels. */
   public int getWidth() {
      return picture.getWidth();
   }

   /** The height of the picture, in pixels. */
   public int getHeight() {
      return picture.getHeight();
   }

   /** Draw a line with the given color and stroke. */
   public void line( int x1, int y1, int x2, int y2, Color c, Stroke s ) {
      stroke( new Line2D.Double( x1, y1, x2, y2 ), c, s );
   }

   /** Draw a circle around (cx, cy) with the given color and stroke. */
   public void circle( int cx, int cy, int radius, Color c, Stroke s ) {
      stroke( new Ellipse2D.Double( cx - radius, cy - radius, 2 * radius, 2 * radius ), c, s );
   }

   private void fill( Shape shape, Color c ) {
      Graphics2D g = getGraphics();
      g.setColor( c );
      g.fill( shape );
      g.dispose();
      repaint();
   }

   private void stroke( Shape shape, Color c, Stroke s ) {
      Graphics2D g = getGraphics();
      g.setColor( c );
      g.setStroke( s );
      g.draw( shape );
      g.dispose();
      repaint();
   }

   /** A Graphics2D that draws onto the lasting picture. */
   public Graphics2D getGraphics() {
      return picture.createGraphics();
   }

   /** Load a picture from the class path, once.
    * @param file The picture's file name.
    */
   public Image getImage( String file ) {
      return images.computeIfAbsent( file.startsWith( "/" ) ? file : "/" + file, name -> {
         try {
            return ImageIO.read( Screen.class.getResource( name ) );
         }
         catch (IOException e) {
            throw new UncheckedIOException( e );
         }
      });
   }

   /** Show the Screen again, after the picture or a sprite changed. */
   public void repaint() {
      canvas.repaint();
   }

   /** Make a sprite showing the given picture, centered at (x, y).
    * @param file The picture's file name, on the class path.
    */
   public Sprite newSprite( String file, double x, double y ) {
      return new Sprite( file, this, x, y, 0.0, getImage( file ).getWidth( null ) );
   }

   /** Make a sprite showing the given picture, centered at (0, 0). */
   public Sprite newSprite( String file ) {
      return newSprite( file, 0, 0 );
   }

   /** Make a turtle that draws on this Screen. */
   public Turtle newTurtle() {
      return new Turtle( this );
   }

   /** The topmost sprite whose bounds hold the point (x, y), or null. */
   public Sprite getSpriteAt( int x, int y ) {
      return spriteAt( x, y, sprites );
   }

   /** The topmost of the given sprites whose bounds hold the point (x, y), or null. */
   Sprite spriteAt( int x, int y, Collection<Sprite> among ) {
      Sprite[] all = sprites.toArray( new Sprite[0] );
      for ( int i = all.length - 1; i >= 0; i-- )
         if ( among.contains( all[i] ) && all[i].contains( x, y ) )
            return all[i];
      return null;
   }

   /** Stop showing a sprite. */
   public void removeSprite( Sprite sprite ) {
      sprites.remove( sprite );
      repaint();
   }

   /** Stop showing a sprite that is no longer needed. */
   public void destroySprite( Sprite sprite ) {
      removeSprite( sprite );
   }

   /** Show a picture over everything else, its top left corner at (0, 0). */
   public void setOverlayImage( String file ) {
      overlay = getImage( file );
      repaint();
   }

   /** Show a text in the report line, at once. */
   public void report( String text ) {
      reportLine.setText( text );
   }

   /** The next key typed, or 0 when none is waiting. */
   public char getKey() {
      Character key = keys.poll();
      return key == null ? 0 : key;
   }

   /** The code of the next key pressed, arrow keys included,
    * or 0 when none is waiting.
    * @see KeyEvent
    */
   public int getKeyCode() {
      Integer code = keyCodes.poll();
      return code == null ? 0 : code;
   }

   /** Whether the key with the given code is held down now. */
   public boolean keyDown( int code ) {
      return keysDown.contains( code );
   }

   /** Have the given adapter told of the mouse events on this Screen,
    * in the Screen's coordinates.
    */
   public void addMouseInputAdapter( MouseInputAdapter adapter ) {
      canvas.addMouseListener( adapter );
      canvas.addMouseMotionListener( adapter );
   }

   /** Where the mouse is, or -999 while it is not over the Screen. */
   public int getMouseX() {
      return mouseX;
   }

   /** Where the mouse is, or -999 while it is not over the Screen. */
   public int getMouseY() {
      return mouseY;
   }

   /** Wait until the mouse is clicked on the Screen. */
   public synchronized void waitForMouseClick() {
      int before = clicks;
      while ( clicks == before ) {
         try { wait(); }
         catch (InterruptedException e) { return; }
      }
   }

   /** Whether the mouse was clicked: true once for each click since the last call. */
   public synchronized boolean mouseWasClicked() {
      if ( unseenClicks == 0 )
         return false;
      unseenClicks--;
      return true;
   }
}
