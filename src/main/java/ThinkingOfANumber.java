/*
 * Picks a secret whole number and reads guesses, answering higher or lower until one matches, then
 * reports how many guesses it took.
 */
import chess.Chess;

//a guessing game, includes use of Chess's readInt method
public class ThinkingOfANumber {

    public static void main(String[] args) {
        // Math.random is below 1, so the cast gives 0 to 99 and 100 is never chosen.
        int number = (int) (Math.random() * 100);
        int guesses = 0;
        int guess;
        do {
            guess = Chess.readInt("Guess a number between 0 and 100");
            guesses++;
            // A guess below the secret prints Higher; one guess correct uses the singular wording.
            if (number > guess)
                Chess.report("Higher");
            else if (number < guess)
                Chess.report("Lower");
            else
                if (guesses == 1)
                    Chess.report("You got it after 1 guess.");
                else
                    Chess.report("You got it after " + guesses + " guesses");
        } while(number != guess);
    }
}
