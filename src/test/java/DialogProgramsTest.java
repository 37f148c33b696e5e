/*
 * Drives programs that talk through JOptionPane dialogs: each test starts a program by name, then
 * calls answer() once per dialog, in order. answer() gives back the dialog's text and takes the
 * reply to type, or null where the dialog only shows a message. The replies follow the program's
 * own logic: a binary search in thinkingOfANumber, and arithmetic parsed out of the question in
 * the math tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;

/** The programs that talk to the user through dialogs. */
public class DialogProgramsTest extends Programs {

   @Test
   public void helloWorld() {
      start( "HelloWorld" );
      assertEquals( "Hello, World!", answer( null ) );
   }

   @Test
   public void helloData() {
      start( "HelloData" );
      assertEquals( "What is your name?", answer( "Ada" ) );
      assertEquals( "Hello, Ada", answer( null ) );
   }

   @Test
   public void helloIntegerAsksAgainAfterANonNumber() {
      start( "HelloInteger" );
      // "six" must not be taken as a number, so the same prompt has to come back before 6 is
      // accepted.
      assertEquals( "Enter a number: ", answer( "six" ) );
      assertEquals( "Enter a number: ", answer( "6" ) );
      assertEquals( "Enter a second number: ", answer( "7" ) );
      assertEquals( "6 times 7 equals 42", answer( null ) );
   }

   /** The value of "What is i+j*k?". */
   static int problem( String question ) {
      // Only single-digit operands match, and the value keeps precedence: "What is 2+3*4?" gives
      // 2+12 = 14.
      Matcher m = Pattern.compile( "What is (\\d)\\+(\\d)\\*(\\d)\\?" ).matcher( question );
      assertTrue( question, m.matches() );
      return Integer.parseInt( m.group( 1 ) ) + Integer.parseInt( m.group( 2 ) ) * Integer.parseInt( m.group( 3 ) );
   }

   @Test
   public void mathProblemTellsTheRightAnswer() {
      start( "MathProblem" );
      // With digits 0 to 9, i+j*k is never negative, so -1 is always wrong and the program has to
      // tell the right answer.
      int right = problem( answer( "-1" ) );
      assertEquals( "The right answer is " + right, answer( null ) );
   }

   @Test
   public void mathProblem2() {
      start( "MathProblem2" );
      answer( "Ada" );
      // The question is solved from its own text, so the reply is right and the praise message
      // follows.
      answerBy( question -> "" + problem( question ) );
      assertTrue( answer( null ).matches( "Good job, Ada!  You got the right answer in [0-9.E-]+ seconds!" ) );
   }

   @Test
   public void thinkingOfANumber() {
      start( "ThinkingOfANumber" );
      int low = 0, high = 100, guesses = 0;
      String reply;
      do {
         // Halving the range from 0 to 100: for a secret of 70, the guesses are 50, 75, 62, 68,
         // 71, 69 and 70, which makes 7.
         int guess = ( low + high ) / 2;
         guesses++;
         answer( "" + guess );
         reply = answer( null );
         if ( reply.equals( "Higher" ) )
            low = guess + 1;
         else if ( reply.equals( "Lower" ) )
            high = guess - 1;
      } while ( reply.equals( "Higher" ) || reply.equals( "Lower" ) );
      // One guess ends with "1 guess." and a period; any other count reads "N guesses", with no
      // period.
      assertEquals( guesses == 1 ? "You got it after 1 guess." : "You got it after " + guesses + " guesses", reply );
   }

   @Test
   public void fibonacci() {
      start( "Fibonacci" );
      // One dialog per term, starting from fibonacci(0)=0.
      int[] expected = { 0, 1, 1, 2, 3, 5, 8, 13, 21, 34 };
      for ( int n = 0; n < 10; n++ )
         assertEquals( "fibonacci(" + n + ")=" + expected[n], answer( null ) );
   }

   @Test
   public void functionTutorial() {
      start( "FunctionTutorial" );
      String sum = IntStream.rangeClosed( 1, 100 ).mapToObj( Integer::toString ).collect( Collectors.joining( "+" ) );
      String message = answer( null );
      assertTrue( message.contains( "\n" ) );
      // The message must span several lines, yet with the line breaks removed it reads
      // 1+2+...+100=5050.
      assertEquals( sum + "=5050", message.replace( "\n", "" ) );
   }
}
