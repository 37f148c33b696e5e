/*
 * Places three coin sprites at random spots and lets the mouse drag them: a press picks the sprite
 * under the pointer, and drags move that sprite until the next press. It runs as an applet or,
 * through main, inside a 600 by 400 frame.
 */
import chess.Chess;
import chess.RunnableApplet;
import chess.Screen;
import chess.Sprite;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.event.MouseInputAdapter;

//Runs as an applet, or through main()
//as an application.

@SuppressWarnings("serial")
public class CoinDrag extends RunnableApplet
{
	Screen myScreen;
	/**
	 * Set on each press; null when the press hit no sprite, so drags then move nothing.
	 */
	Sprite draggingSprite;
	
	MouseInputAdapter mia = new MouseInputAdapter()
	{
		public void mousePressed(MouseEvent me)
		{
			draggingSprite = myScreen.getSpriteAt(me.getX(), me.getY());
		}
		public void mouseDragged(MouseEvent me)
		{
			if(draggingSprite != null)
				draggingSprite.setPosition(me.getX(), me.getY());
		}
	};
	
	public void init()
	{
		myScreen = Chess.newScreen(this);
		for(int i=1; i<4; i++)
			myScreen.newSprite("/sprites/coin" + i + ".png", Chess.getRandom(300), Chess.getRandom(300));
		myScreen.addMouseInputAdapter(mia);
	}
	
	public void run()
	{
	}
	
	public static void main(String[] args)
	{
	   JFrame f = new JFrame("CoinDrag");
	   f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	   Applet a = new CoinDrag();
	   Dimension d = new Dimension(600, 400);
	   a.setMinimumSize(d);
	   a.setPreferredSize(d);
	   f.setContentPane(a);
	   f.pack();
	   f.setVisible(true);
	   // Nothing else calls the applet's init and start here, so main calls them after the frame
	   // is shown.
	   a.init();
	   a.start();
	}
}
