/*
 * Runs a duck game in rounds. Each round spawns one of five duck images at x=1000 and a random
 * height and moves it 5 pixels left per 60 ms frame. Clicking the duck starts a 20-frame spin,
 * after which it is removed and the score rises. A duck that reaches x=0 is removed without
 * scoring, and rounds repeat while gameOver stays false.
 */
import chess.Chess;
import chess.RunnableApplet;
import chess.Screen;
import chess.Sprite;

import java.applet.Applet;
import java.awt.Dimension;

import javax.swing.JFrame;

public class DuckGame extends RunnableApplet
{
	Screen myScreen;

	public void init()
	{
		myScreen = Chess.newScreen(this);
	}
	
	public void run()
	{
		int score = 0;
		boolean gameOver = false;
		while(!gameOver)
		{
			// DUCK SPAWN CALCULATIONS:
			int y = Chess.getRandom(400);
			int x = 1000;
			int spinTimer = 0;
			int duckNo = 1 + Chess.getRandom(5);
			Sprite duck = myScreen.newSprite("e"+duckNo+".gif",x,y);
			
			while(x>0) // DUCK MOVEMENT
			{
				x = x - 5;
				duck.setPosition(x, y);
			
				// Click Detection:
				if(myScreen.mouseWasClicked())
				{
					Sprite spriteUnderMouse = myScreen.getSpriteAt(myScreen.getMouseX(),myScreen.getMouseY());
					if(spriteUnderMouse == duck)
					{
						// Another click on the duck during the spin resets the spin to the full 20
						// frames.
						spinTimer = 20;
					}
				}
			
				// Spinning Duck:
				if(spinTimer>0)
				{
					// At 15 degrees per frame, 20 frames turn the duck 300 degrees before it
					// vanishes.
					duck.setOrientation( duck.getOrientation() + 15 );
					spinTimer--;
					if(spinTimer==0)
					{
						myScreen.removeSprite(duck);
						score++;
						myScreen.report("Score: "+score);
						break;
					}
				}
				
				Chess.waitForNextFrame(60);
			}
			// Removes a duck that crossed the left edge unscored; after a hit, the break also
			// lands here.
			myScreen.removeSprite(duck);
		}
	}
	
	//
	// main() method allows this to run as an application
	//
	public static void main(String[] args)
	{
	   JFrame f = new JFrame("DuckGame");
	   f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	   Applet a = new DuckGame();
	   Dimension d = new Dimension(800,800);
	   a.setMinimumSize(d);
	   a.setPreferredSize(d);
	   f.setContentPane(a);
	   f.pack();
	   f.setVisible(true);
	   a.init();
	   a.start();
	}
}
