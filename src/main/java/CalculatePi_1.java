/*
 * Sums the Leibniz series in BigDecimal, dividing each term to 30 decimal places, prints the
 * running estimate every 100000 passes and finally reports four times the sum beside Math.PI.
 */
import chess.Chess;

import java.math.BigDecimal;

public class CalculatePi_1
{
	public static void main(String argv[])
	{
		BigDecimal pi = new BigDecimal(1.0);
		int scale=30;
		int i=100000;
		// Leibniz series: pi/4 = 1 - 1/3 + 1/5 - 1/7 + ...
		for(double d=3;d<1e19;d+=4)
		{
			pi=pi.subtract(new BigDecimal(1).divide(new BigDecimal(d),scale, BigDecimal.ROUND_HALF_UP));
			pi=pi.add(new BigDecimal(1).divide(new BigDecimal(d+2),scale, BigDecimal.ROUND_HALF_UP));
			// Print the current estimate every 100000 steps
			if(--i==0) {
				// The scaled copy is printed so that pi itself keeps holding a quarter of pi for
				// the next passes.
				BigDecimal Pi=pi.multiply(new BigDecimal(4));
				i=100000;
				System.out.println("pi="+Pi);
				}
		}
		pi=pi.multiply(new BigDecimal(4));
		Chess.report("pi="+pi + " " + Math.PI);	
	}
}
