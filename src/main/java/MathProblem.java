/*
 * Asks one random i+j*k question and checks the reply using Java precedence, so the multiplication
 * is done first.
 */
import chess.Chess;

public class MathProblem
{
	public static void main(String[] args)
	{
		int i = Chess.getRandom(10);
		int j = Chess.getRandom(10);
		int k = Chess.getRandom(10);
		int answer = Chess.readInt("What is "+i+"+"+j+"*"+k+"?");
		// For example, 2+3*4 gives 14, not 20.
		int correctAnswer = i+j*k;
		if(answer==correctAnswer)
			Chess.report("That's right!");
		else
			Chess.report("The right answer is "+correctAnswer);
	}
}
