/*
 * Scatters ten leaf sprites at random positions and angles. Each click then takes the sprite under
 * the mouse, switches it to a destroy image and removes it from the screen.
 */
import chess.Chess;
import chess.Screen;
import chess.Sprite;

public class SpriteTest2 {

    public static void main(String[] args) {
        Screen myScreen = Chess.newScreen();
        for (int i = 0; i < 10; i++) {
            Sprite leaf = myScreen.newSprite("/examples/A4leaf.gif");
            leaf.setPosition(Chess.getRandom(400), Chess.getRandom(300));
            leaf.setOrientation(Chess.getRandom(360));
        }

        while (true) {
            myScreen.waitForMouseClick();
            Sprite destroyme = myScreen.getSpriteAt(myScreen.getMouseX(), myScreen.getMouseY());
            // A click on empty space finds no sprite, and the loop just waits for the next click.
            if (destroyme == null) continue;
            destroyme.setImage("/examples/A4leafDestroy.gif");
            myScreen.removeSprite(destroyme);
        }

    }
}
