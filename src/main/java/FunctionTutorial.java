/*
 * Reports the sum of 0 through 100, which is 5050, beside the written-out expression 1+2+...+100.
 */
import chess.Chess;

public class FunctionTutorial
{
	public static void main(String[] args)
	{
		int answer = myFunction(100);
		Chess.report(myFunction2(100)+"="+answer);
	}
	
	private static String myFunction2(int myParameter)
	{
		String result = "1";
		int count = 2;
		while(count<=myParameter)
		{
			result = result + "+" + count;
			count ++;
			// Adds a line break whenever the next count is a multiple of 10, so lines end after 9,
			// 19, 29 and so on.
			if(count % 10 == 0)
				result = result  + "\n";
		}
		return result;
	}
	
	private static int myFunction(int myParameter)
	{
		int result =0;
		for(int count = 0; count <= myParameter; count++){
			result += count; 
		}		
		return result;
	}
	
}
