import chess.Chess;

public class Fibonacci
{
	public static void main(String[] args)
	{
		for (int num=0; num<10; num++)
		{
			int answer = fibonacci(num);
			Chess.report("fibonacci("+ num + ")=" + answer);
		}
	}

	/**
	fibonacci is a function which calculates the Fibonacci number 
	at index 'param'.  When param is 0 the result is 0, 
	and it is 1 for param 1.  
	For higher numbers, the result is computed iteratively 
	starting from 0 and adding 1 to that to get 1, 1+1=2, 2+1=3, 
	3+2=5,5+3=8, ... 

	**/
	
	public static int fibonacci(int param)
	{
		int result;
		int fib0 = 0;
		int fib1 = 1;
		if (param==0)
			result = 0;
		else if (param==1)
			result = 1;
		else
		{
			for (int count=2; count < param; count++)
			{
				int temp = fib1; // Save previous value of fib1 in temp
				fib1 = fib0 + fib1;
				fib0 = temp;
			}
			// After the loop, fib0 and fib1 hold F(param-2) and F(param-1). A negative param
			// returns 1. int overflows beyond fibonacci(46).
			result = fib0 + fib1;
		}
		return result;
	}
}
