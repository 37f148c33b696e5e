/*
 * Runs three programs that work out pi, each started by name through the shared Programs helpers,
 * and checks where each one puts its result: a dialog for CalculatePi, the Screen's report line
 * and colors for CalculatePiRandom, and the first line on standard output for CalculatePi_1. In
 * name order calculatePi comes first, then calculatePiRandom, then calculatePi_1, since 'R' sorts
 * before '_'.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JOptionPane;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The programs that work out pi. CalculatePi goes first, while no endless program
 * shares the machine with it: its own loop takes about 100 seconds.
 */
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class CalculatePiTest extends Programs {

   @Test
   public void calculatePi() {
      start( "CalculatePi" );
      assertTrue( until( 600, () -> find( c -> c instanceof JOptionPane ) != null ) );
      // The first number must start with 3.14159265, and the second must read 3.141592653589793,
      // which is how Java prints Math.PI.
      assertTrue( answer( null ).matches( "pi=3\\.14159265\\d* 3\\.141592653589793" ) );
   }

   @Test
   public void calculatePiRandom() {
      start( "CalculatePiRandom" );
      screen();
      assertTrue( until( 10, () -> report().startsWith( "pi=" )
         && Math.abs( Double.parseDouble( report().substring( 3 ) ) - Math.PI ) < 0.05 ) );
      // Pixel (200, 200) has to be red and (2, 2) blue, both in the same shot.
      assertTrue( "red inside, blue outside", until( 10, () -> has( shot(), Color.red, 200, 200, 1, 1 ) && has( shot(), Color.blue, 2, 2, 1, 1 ) ) );
   }

   @Test
   public void calculatePi_1() {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // With autoflush, each println reaches the buffer at once, so the program's first line can
      // be read back.
      System.setOut( new PrintStream( out, true ) );
      start( "CalculatePi_1" );
      assertTrue( until( 30, () -> out.toString().contains( "\n" ) ) );
      String first = out.toString().split( "\n" )[0];
      assertTrue( first, first.startsWith( "pi=" ) );
      // Within 1e-5 of pi: for example, 3.14159 passes, being off by about 2.7e-6.
      assertEquals( Math.PI, Double.parseDouble( first.substring( 3 ) ), 1e-5 );
   }
}
