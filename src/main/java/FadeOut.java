/*
 * Draws yellow text on black, then fades it out by painting a mostly transparent black over the
 * screen 50 times, 30 ms apart.
 */
import chess.Chess;
import chess.Screen;

import java.awt.Color;

public class FadeOut
{
	public static void main(String args[])
	{
		Screen gameScreen = Chess.newScreen();
		
		gameScreen.clear(Color.black);
		gameScreen.setFontSize(60);
		gameScreen.setColor(Color.YELLOW);
		gameScreen.drawString("The End",20,100);
		Color myTransparentBlack = new Color(0,0,0,10);
		for(int i=0; i<50; i++)
		{
			gameScreen.clear(myTransparentBlack);
			Chess.waitForNextFrame(30);
		}
	}
}
