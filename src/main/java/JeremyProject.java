/*
 * Draws a five-petal flower with a turtle, then a white rectangle outline and some green text.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

import java.awt.Color;

public class JeremyProject
{
        public static void main(String[] args)
        {
                Screen k = Chess.newScreen(800, 800);
                Turtle tim = k.newTurtle();

				k.clear(Color.LIGHT_GRAY);
				tim.setLineWidth(3);
			
				for(int j=0;j<5;j++){
					tim.right(72);
					// Each petal is drawn between push and pop, and five 72-degree turns space the
					// petals around the full 360 degrees.
					tim.push();
					for(int i=0;i<18;i++){
						tim.setHSVColor(i*20,1,.8);
						// The radius 7 - i/3, truncated to int, falls from 7 at i=0 to 1 at i=17,
						// while the hue steps 20 degrees per circle.
						tim.circle((int)(7-i/3.));
						tim.forward(2);
						tim.right(10);
					}
				tim.pop();
				} //end of petals
				
				tim.right(90); //Turn to center
				tim.penUp();
				tim.right(30);
				tim.forward(130);
				tim.left(30);
				tim.penDown();
				tim.setLineWidth(15);
				
					//Box 			
				tim.setColor(Color.white);
				// Traces a 100 by 10 rectangle with four left turns, ending at its start point and
				// heading.
				tim.forward(100);
				tim.left(90);
				tim.forward(10);
				tim.left(90);
				tim.forward(100);
				tim.left(90);
				tim.forward(10);
				tim.left(90);				
				
				tim.setColor(Color.green.darker());
				tim.text("Alex");
				tim.text(" ");				
				tim.text("Sample");
        }

}
