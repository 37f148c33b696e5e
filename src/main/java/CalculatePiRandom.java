import chess.Chess;
import chess.Screen;

import java.awt.Color;

// Java program to calculate 
// Pi using monte carlo method 
public class CalculatePiRandom
{
	 /**
	  * Runs forever. Each point is plotted red inside the circle and blue outside, and the
	  * estimate is reported after every point.
	  */
	 public static void main(String[] args) {
		 Screen gameScreen = Chess.newScreen(400, 400);
	     // initializing variables 
		 long insidePoints = 0; 
		 int screenWidth=400; 
		 int screenHeight=screenWidth;
		 
		 // total random points
		 long totalPoints = 0; 

	    // loop forever 
	   while(true) { 
		 
	         // length between 0.0-1.0 
	         double x = Math.random(); 
	         double y  = Math.random(); 
		 
	         // increment total random points 
			 totalPoints ++; 
		 
	         // check if x, y is inside the circle 
	         double dist = Math.sqrt(Math.pow(x - 0.5,2) + Math.pow(y - 0.5,2));
	         // Points within 0.5 of the square's centre lie in a circle that covers pi/4 of the
	         // unit square.
	         if (dist < 0.5){
			 	insidePoints++;
	         	gameScreen.setColor(Color.red);
	         	}else{
         		gameScreen.setColor(Color.blue);
         		}
	         	
		 gameScreen.drawRect(x*screenWidth, y*screenHeight, 1, 1);
	         // estimated pi after this iteration 
	         double pi = (double)(4 * insidePoints) / totalPoints; 
	         gameScreen.report("pi="+pi);
		 }

	} 
}
