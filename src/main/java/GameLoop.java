/*
 * Moves a car 5 pixels per 30 ms frame with the a, s, w and z keys until q is pressed. It then
 * writes GAME OVER and slides the car left 20 pixels per frame until x passes -100.
 */
import chess.Chess;
import chess.Screen;
import chess.Sprite;

public class GameLoop
{
	public static void main(String[] args)
	{
		Screen myScreen = Chess.newScreen(600,400);
		int x = 300;
		int y = 200;
		Sprite car = myScreen.newSprite("/sprites/miniCooper.png",x,y);
		boolean gameOver = false;
		while(gameOver == false)
		{
			char key = myScreen.getKey();
			if(key=='a')
				x=x-5;
			else if(key=='s')
				x=x+5;
			else if(key=='w')
				y=y-5;
			else if(key=='z')
				y=y+5;
			else if(key=='q')
				gameOver = true;
			car.setPosition(x, y);
			Chess.waitForNextFrame(30);
		}
		myScreen.drawString("GAME OVER",290,200);
		while(x>-100)
		{
			car.setPosition(x, y);
			x=x-20;
			Chess.waitForNextFrame(30);
		}
	}
	
}
