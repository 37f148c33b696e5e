package chess;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

/** A picture placed on a Screen, which can be moved and turned.
 * Its anchor, a point of the picture (its center at first), is the
 * point that sits at the sprite's position and that it turns around.
 * <p>Sprites are made by Screen.newSprite(), and drawn over the
 * Screen's picture in the order in which they were made.
 */
public class Sprite {

   /** The Screen that shows this sprite. */
   Screen graph;
   /** The position on the Screen. */
   double x;
   double y;
   /** The orientation, in radians, clockwise on the screen. */
   double angle;

   volatile Image image;
   double scale;
   double anchorX;
   double anchorY;
   Area bounds;
   boolean hidden;
   volatile AffineTransform transform;

   /** Create a sprite on the given Screen.
    * @param file The picture's file name, on the class path.
    * @param graph The Screen that shows the sprite.
    * @param x The position's x coordinate.
    * @param y The position's y coordinate.
    * @param orientation The orientation, in degrees.
    * @param width The width in pixels at which the picture is drawn.
    */
   public Sprite( String file, Screen graph, double x, double y, double orientation, double width ) {
      this.graph = graph;
      this.x = x;
      this.y = y;
      angle = Math.toRadians( orientation );
      image = graph.getImage( file );
      scale = width / image.getWidth( null );
      anchorX = image.getWidth( null ) / 2;
      anchorY = image.getHeight( null ) / 2;
      resetTransform();
      graph.sprites.add( this );
   }

   /** Work out the transform again after the position, orientation
    * or anchor changed, and show the sprite there.
    */
   public void resetTransform() {
      AffineTransform t = AffineTransform.getTranslateInstance( x, y );
      t.rotate( angle );
      t.scale( scale, scale );
      t.translate( -anchorX, -anchorY );
      transform = t;
      graph.repaint();
   }

   /** Move the sprite to the given position.
    */
   public void setPosition( double x, double y ) {
      this.x = x;
      this.y = y;
      resetTransform();
   }

   /** The x coordinate of the sprite's position. */
   public int getPositionX() {
      return (int)x;
   }

   /** The y coordinate of the sprite's position. */
   public int getPositionY() {
      return (int)y;
   }

   /** Turn the sprite to the given orientation.
    * @param degrees Clockwise on the screen; 0 shows the picture as it is.
    */
   public void setOrientation( double degrees ) {
      angle = Math.toRadians( degrees );
      resetTransform();
   }

   /** The sprite's orientation, in degrees. */
   public double getOrientation() {
      return Math.toDegrees( angle );
   }

   /** Choose the point of the picture that sits at the sprite's
    * position, and that the sprite turns around.
    * @param ax The point's x coordinate in the picture.
    * @param ay The point's y coordinate in the picture.
    */
   public void setAnchorPosition( double ax, double ay ) {
      anchorX = ax;
      anchorY = ay;
      resetTransform();
   }

   /** The transform from the picture's coordinates to the Screen's. */
   public AffineTransform getTransform() {
      return transform;
   }

   /** Show another picture, with the same anchor.
    * @param file The picture's file name, on the class path.
    */
   public void setImage( String file ) {
      image = graph.getImage( file );
      graph.repaint();
   }

   /** Set the area, in the picture's coordinates, in which the sprite
    * can be hit by the mouse.  By default it is the picture's rectangle.
    */
   public void setBounds( Area bounds ) {
      this.bounds = bounds;
   }

   /** Stop showing the sprite. */
   public void hide() {
      hidden = true;
      graph.repaint();
   }

   /** Whether the sprite is shown and its bounds hold the given point of the Screen.
    */
   boolean contains( double px, double py ) {
      Point2D p = new Point2D.Double( px, py );
      try {
         transform.inverseTransform( p, p );
      }
      catch (NoninvertibleTransformException e) {
         return false;
      }
      Shape area = bounds != null ? bounds
         : new Rectangle( image.getWidth( null ), image.getHeight( null ) );
      return !hidden && area.contains( p );
   }

   void draw( Graphics2D g ) {
      if ( !hidden )
         g.drawImage( image, transform, null );
   }
}
