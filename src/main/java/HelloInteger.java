/*
 * Reads two integers and reports their product; int multiplication wraps on overflow.
 */
import chess.Chess;

public class HelloInteger
{
	public static void main(String[] args)
	{
		int i = Chess.readInt("Enter a number: ");
		int j = Chess.readInt("Enter a second number: ");
		int answer = i * j;
		Chess.report(i + " times " + j + " equals " + answer);
	}
}
