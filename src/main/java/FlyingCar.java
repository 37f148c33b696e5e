/*
 * Shows a car sprite turned -90 degrees on a pale blue background under a cloud overlay, and moves
 * the car to the pointer while the mouse is dragged.
 */
import chess.Chess;
import chess.Screen;
import chess.Sprite;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class FlyingCar
{
	public static void main(String[] args)
	{
		Screen myScreen = Chess.newScreen(600,400);
		// Declared final so the anonymous listener below can read it.
		final Sprite car = myScreen.newSprite("/sprites/miniCooper.png",300,200);
		car.setOrientation(-90.0);
		MouseInputAdapter mia = new MouseInputAdapter()
		{
			public void mouseDragged(MouseEvent e)
			{
				car.setPosition(e.getX(),e.getY());
			}
		};
		myScreen.addMouseInputAdapter(mia);
		myScreen.clear(new Color(230,230,255));
		myScreen.setOverlayImage("/sprites/clouds.png");
	}
}
