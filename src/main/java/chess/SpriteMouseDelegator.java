package chess;

import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.MouseInputAdapter;

/** Hands a Screen's mouse events on to the adapters of the sprites
 * they concern.  Add it to the Screen with addMouseInputAdapter().
 * <p>A press, release or click goes to the topmost registered sprite
 * under the mouse, a drag to the sprite that the press went to, and
 * a sprite is told when the mouse moves onto it or off it.
 */
public class SpriteMouseDelegator extends MouseInputAdapter {

   Screen graph;
   Map<Sprite, MouseInputAdapter> adapters = new ConcurrentHashMap<>();
   /** The sprite that the last press went to. */
   Sprite pressed;
   /** The sprite that the mouse is over. */
   Sprite under;

   /** Make a delegator for the sprites of the given Screen.
    */
   public SpriteMouseDelegator( Screen graph ) {
      this.graph = graph;
   }

   /** Hand the mouse events that concern the sprite to the adapter.
    */
   public void registerSprite( Sprite sprite, MouseInputAdapter adapter ) {
      adapters.put( sprite, adapter );
   }

   private Sprite spriteAt( MouseEvent e ) {
      return graph.spriteAt( e.getX(), e.getY(), adapters.keySet() );
   }

   public void mousePressed( MouseEvent e ) {
      pressed = spriteAt( e );
      if ( pressed != null )
         adapters.get( pressed ).mousePressed( e );
   }

   public void mouseReleased( MouseEvent e ) {
      Sprite sprite = spriteAt( e );
      if ( sprite != null )
         adapters.get( sprite ).mouseReleased( e );
   }

   public void mouseClicked( MouseEvent e ) {
      Sprite sprite = spriteAt( e );
      if ( sprite != null )
         adapters.get( sprite ).mouseClicked( e );
   }

   public void mouseDragged( MouseEvent e ) {
      if ( pressed != null )
         adapters.get( pressed ).mouseDragged( e );
   }

   public void mouseMoved( MouseEvent e ) {
      Sprite sprite = spriteAt( e );
      if ( sprite == under )
         return;
      if ( under != null )
         adapters.get( under ).mouseExited( e );
      if ( sprite != null )
         adapters.get( sprite ).mouseEntered( e );
      under = sprite;
   }
}
