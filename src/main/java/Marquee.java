/*
 * Writes two user-entered lines onto a background picture with a turtle. Each line is tilted by
 * one degree, and the second is drawn 25 pixels below the first.
 */
import chess.Chess;
import chess.Screen;
import chess.Turtle;

import java.awt.Color;
import java.awt.Font;

public class Marquee
{

	public static void main(String[] args)
	{
		Screen g = Chess.newScreen(563,411);
		Turtle tom = g.newTurtle();
		g.drawImage("EnglertNightMarquee.jpg",0,0);
		tom.setPosition(100,130);
		tom.right(90);
		tom.push();
		tom.right(1);
		tom.setFont(new Font("SansSerif", Font.BOLD, 22));
		tom.setColor(Color.getHSBColor(0, 0.8f, 0.5f));
		
		String line1 = Chess.readString("Enter the top line");
		String line2 = Chess.readString("Enter the bottom line");
		
		tom.forward(100); //go to the top		
		tom.text(line1);
		// pop returns to the saved start, so the second line is offset from there rather than from
		// the end of the first text.
		tom.pop();
		tom.right(90);
		tom.forward(25);
		tom.left(90);
		tom.push();
		tom.right(1);
		tom.forward(100);
		
		tom.text(line2);
		
	}

}
