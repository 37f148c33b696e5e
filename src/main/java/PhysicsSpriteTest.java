/*
 * Bounces a spinning coin. In each 37 ms frame the coin moves by its velocity and gravity adds 0.1
 * to vy. Passing y=550 or leaving the 50 to 550 x range reverses one velocity component. A
 * reported pointer position moves the coin there.
 */
import chess.Chess;
import chess.Screen;
import chess.Sprite;

import java.awt.Color;

public class PhysicsSpriteTest
{
	public static void main(String[] args)
	{
		Screen greg = Chess.newScreen(600,600);
		Sprite coin = greg.newSprite("sprites/coin2.jpg");
		double x=50, y = 550;
		coin.setPosition((int)x, (int)y);
		double vx = 2, vy = -10;
		double angleSpeed=1;
		double angle = 0;
		long dt = System.currentTimeMillis();
		while(true)
		{	Chess.waitForNextFrame(37);
			long now = System.currentTimeMillis();
			double frameRate = 1000.0/(now-dt);
			dt = now;
			coin.setPosition((int)x,(int)y);
			coin.setOrientation(angle);
			x+=vx;y+=vy;
			greg.setColor(Color.lightGray);
			greg.drawLine((int)(x-vx),(int)(y-vy),(int)x,(int)y);
			vy+=0.1;
			// After a bounce, the spin is set from the speed along the surface over a 50-pixel
			// radius, in degrees per frame; for example, vx=2 gives about 2.29.
			if(y>550) {vy=-1*vy; angleSpeed=vx/50*180/Math.PI;}
			if(x<50 || x>550) {vx=-1*vx; 
				if(x<50) angleSpeed=vy/50*180/Math.PI;
				else angleSpeed=-1*vy/50*180/Math.PI;
			}
			int mousex;
			// Any mouse x other than -999 is used as a position and moves the coin to the pointer.
			if((mousex=greg.getMouseX())!=-999)
			{	int mousey = greg.getMouseY();
				x=mousex; y=mousey;
			}
			angle+=angleSpeed;
		}

	}

}
