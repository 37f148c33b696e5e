import chess.Chess;
import chess.Screen;
import chess.Sprite;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.event.MouseInputAdapter;

public class DriveCar2
{
	public static void main(String args[])
	{
		// Degrees-to-radians factor.
		double dtor = Math.PI/180.0;
		Screen myScreen=Chess.newScreen(600,600);
		myScreen.setLineThickness(20.0);
		myScreen.drawLine(300, 100, 300, 500);
		Sprite myCar=myScreen.newSprite("/sprites/miniCooper.png",150,300);
		Sprite targetSprite = myScreen.newSprite("/sprites/crosshair.png");
		MouseInputAdapter mia = new MouseInputAdapter()
		{
			public void mouseDragged(MouseEvent me)
			{
				targetSprite.setPosition(me.getX(), me.getY());
			}
			public void mousePressed(MouseEvent me)
			{
				targetSprite.setPosition(me.getX(), me.getY());
			}
		};
		myScreen.addMouseInputAdapter(mia);
		
		//set the car's initial traveling speed and heading:
		double velocity=0;
		// Here heading is orientation plus 90, and 90 is subtracted back when setting the sprite.
		double heading = myCar.getOrientation() + 90;
		double yawSpeed = 0;
		
		//set the car's current position:
		
		double xPos = myCar.getPositionX();
		double yPos = myCar.getPositionY();
		DecimalFormat df = new DecimalFormat("0.00");
		int collisions = 0;
		// Driving starts only after a mouse click.
		myScreen.waitForMouseClick();
		
		while(true)//Main Car drive Loop
		{
			// Position of the target sprite.
			int targetX = targetSprite.getPositionX();
			int targetY = targetSprite.getPositionY();
			// What is target angle relative to the car?
			double ta = Math.atan2(targetY - yPos, targetX - xPos);
			// yawSpeed first holds the target's bearing relative to the heading, in degrees.
			yawSpeed = (ta/dtor) - heading;
			
			// In the range from -180 to 180:
			while(yawSpeed < 0)
				yawSpeed += 360.0;
			// The result lies in (-180, 180]. For example, -90 becomes 270, then -90 again.
			while(yawSpeed > 180)
				yawSpeed -= 360.0;
			double targetAngle = yawSpeed*dtor;
			
			// Distance to target:
			double dist = Math.sqrt((targetY - yPos)*(targetY - yPos) + (targetX - xPos)*(targetX - xPos));
			
			// How far is the target parallel to the car?
			double parallelDist = Math.cos(targetAngle)*dist;
			
			// The velocity of the car is proportional to the parallel distance:
			velocity = parallelDist/10.0;
			
			// If the car is facing too far from the target:
			if(parallelDist < 0.0)
			{
				// pick the opposite of the closest side the target.
				if(yawSpeed < 0.0)
					yawSpeed = -180 - yawSpeed;
				// When the target is behind, the cosine is negative and the car reverses. The
				// angle is mirrored so steering still points at it: 150 becomes 30, and -150
				// becomes -30.
				if(yawSpeed >= 0.0)
					yawSpeed = 180 - yawSpeed;
			}
			
			myScreen.report("speed: "+df.format(velocity)+"  steerAngle:"+df.format(yawSpeed) + "  collisions:" + collisions); 
			
			//cap the yawSpeed and velocity:
			if(velocity > 10)
				velocity = 10;
			if(velocity < -10)
				velocity = -10;
			if(yawSpeed > 80)
				yawSpeed = 80;
			if(yawSpeed < -80)
				yawSpeed = -80;
			
			//set drag
			yawSpeed=yawSpeed * .9;

			//move the car's heading:
			heading=heading+yawSpeed*velocity/100;

			//move the car:
			double lastx= xPos;
			double lasty= yPos;
			xPos += velocity * Math.cos(heading * Math.PI / 180.0);
			yPos += velocity * Math.sin(heading * Math.PI / 180.0);
			// Checked at the new position, before the edge clamp below.
			if(myScreen.getPixelColor(xPos, yPos).equals(Color.black))
				collisions++;
			
			// Draw the trail, then set the car image (and heading):
			myScreen.setColor(Color.gray);
			// Thickness was 20 for the wall and is reset to 1 for the thin trail.
			myScreen.setLineThickness(1.0);
			myScreen.drawLine((int)lastx,(int)lasty,(int)xPos,(int)yPos);
			myCar.setOrientation(heading-90);
			
			myCar.setPosition(xPos, yPos);

			if (xPos<0) xPos=0;
			if (xPos>myScreen.getWidth()) xPos=myScreen.getWidth();
			if (yPos<0) yPos=0;
			if (yPos>myScreen.getHeight()) yPos=myScreen.getHeight();

			//finished this frame.  Wait before calculating the next frame:
			Chess.waitForNextFrame(30);
		}
	}
}
