/*
 * Asks for a name, then one random i+j*k question. It times how long the answer prompt stays open
 * and reports either the correct value or the elapsed seconds.
 */
import chess.Chess;

public class MathProblem2
{
	public static void main(String[] args)
	{
		int i = Chess.getRandom(10);
		int j = Chess.getRandom(10);
		int k = Chess.getRandom(10);
		String name = Chess.readString("What is your name?");
		// The clock starts after the name prompt, so only the wait for the answer is timed.
		double startClock = Chess.getCurrentTimeSeconds();
		int answer = Chess.readInt("What is "+i+"+"+j+"*"+k+"?");
		double time = Chess.getCurrentTimeSeconds() - startClock;
		int correctAnswer = i+j*k;
		if(answer!=correctAnswer)
			Chess.report("Wrong answer.  The right answer is "+correctAnswer);
		else
			Chess.report("Good job, " + name + "!  You got the right answer in " + time + " seconds!");
	}
}
