import chess.Chess;
import chess.Screen;
import chess.Sprite;

import java.awt.Color;
import java.text.DecimalFormat;

public class DriveCar
{
	public static void main(String args[])
	{
		Screen myScreen=Chess.newScreen(600,600);
		Sprite myCar=myScreen.newSprite("sprites/miniCooper.png",300,300);

		//set the car's initial traveling speed and heading:
		double velocity=0;
		// Heading is offset 90 degrees from the sprite orientation, and the same offset is added
		// back when drawing.
		double heading=myCar.getOrientation()-90;
		double yawSpeed=0;
		
		//set the car's current position:
		
		double xPos=myCar.getPositionX();
		double yPos=myCar.getPositionY();
		
		DecimalFormat df = new DecimalFormat("0.00");
		
		while(true)//Main Car drive Loop
		{
		    //check the keyboard for events
			char key=myScreen.getKey();
			if (key=='f')
				velocity+=1;
			else if (key=='r')
				velocity-=1;
			else if (key=='k')
				yawSpeed=-40;
			else if (key=='l')
				yawSpeed=40;
			
			myScreen.setColor(Color.white);
			myScreen.fillRect(0,0,myScreen.getWidth(),20);
			myScreen.setColor(Color.lightGray);
			// The status line shows velocity and steering before they are clamped below.
			myScreen.drawString("speed: "+df.format(velocity)+"  steerAngle:"+df.format(yawSpeed),0,20); 
			
			//cap the yawSpeed and velocity:
			if(velocity > 10)
				velocity = 10;
			if(velocity < -10)
				velocity = -10;
			// Steering decays by 0.9 each frame after this clamp. Turning scales with speed: yaw
			// 40 at velocity 10 turns 4 degrees per frame, and a stopped car doesn't turn.
			if(yawSpeed > 40)
				yawSpeed = 40;
			if(yawSpeed < -40)
				yawSpeed = -40;
			
			//set drag
			yawSpeed=yawSpeed * .9;

			//move the car's heading:
			heading=heading+yawSpeed*velocity/100;

			//move the car:
			xPos += velocity * Math.cos(heading * Math.PI / 180.0);
			yPos += velocity * Math.sin(heading * Math.PI / 180.0);
			
			//set the car image (and heading):
			myCar.setOrientation(heading+90);
			
			myCar.setPosition(xPos, yPos);

			// Clamping happens after the sprite moves, so it takes effect on the next frame.
			if (xPos<0) xPos=0;
			if (xPos>myScreen.getWidth()) xPos=myScreen.getWidth();
			if (yPos<0) yPos=0;
			if (yPos>myScreen.getHeight()) yPos=myScreen.getHeight();

			//finished this frame.  Wait before calculating the next frame:
			Chess.waitForNextFrame(30);
		}
	}
}
