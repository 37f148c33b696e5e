/*
 * Asks for a name and reports a greeting that includes it.
 */
import chess.Chess;

public class HelloData
{
	public static void main(String[] args)
	{
		String s = Chess.readString("What is your name?");
		Chess.report("Hello, " + s);
	}
}
