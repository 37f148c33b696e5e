/*
 * Sums the Leibniz series two terms per pass, then reports four times the sum next to Math.PI for
 * comparison.
 */
import chess.Chess;

public class CalculatePi
{
	public static void main(String[] args)
	{
		double pi = 1.0;
		
		// Leibniz series: pi/4 = 1 - 1/3 + 1/5 - 1/7 + ...
		for(double denominator=3;denominator<1e11;denominator+=4)
		{
			pi -= 1.0 / (denominator);
			pi += 1.0 / (denominator + 2);
		}
		Chess.report("pi=" + 4*pi + " " + Math.PI);	
	}
}
