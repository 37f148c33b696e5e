/*
 * Draws a ring of 25 colored dashes. After each 10-pixel dash and 20-pixel gap, the hue steps by
 * 15 and the turtle turns 15 degrees.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

public class Rainbow
{

	public static void main(String[] args)
	{
		Screen g = Chess.newScreen();
		Turtle tim = g.newTurtle();
		tim.setLineWidth(10);
		tim.setPosition(64,152);
		for(int hue = 0; hue<=360; hue+=15)
		{
			tim.setHSVColor(hue, 1, 1);
			tim.forward(10);
			tim.penUp();
			tim.forward(20);
			tim.penDown();
			tim.right(15);
		}
	}

}
