/*
 * Shows one fixed greeting through Chess.report, then returns.
 */
import chess.Chess;

public class HelloWorld
{
	public static void main(String[] args)
	{
		Chess.report("Hello, World!"); 
	}
}
