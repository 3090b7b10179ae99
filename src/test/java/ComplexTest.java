/*
 * Runs the same exact-arithmetic checks on Complex, whose toString uses a lowercase i, and adds a
 * case with a negative denominator.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComplexTest {

	@Test
	public void arithmeticIsExact() {
		Complex product = new Complex(1, 2, 3).times(new Complex(3, -1, 2));
		assertEquals("(5 + 5i)/6", product.toString());
		assertEquals("(1 + -1i)/2", new Complex(1, 1).reciprocal().toString());
		assertEquals("(2 + 3i)/1", new Complex(4, 6, 2).regularize().toString());
		// Regularizing moves the sign of the denominator -2 into the numerator, which gives (-2 +
		// -3i)/1.
		assertEquals("(-2 + -3i)/1", new Complex(4, 6, -2).regularize().toString());
		// The division leaves a fraction with a common factor, and regularize cancels it to reach
		// (1 + 2i)/3.
		Complex quotient = product.divide(new Complex(3, -1, 2)).regularize();
		assertEquals("(1 + 2i)/3", quotient.toString());
		assertEquals("(0 + 0i)/36", product.add(product.negative()).toString());
		// 3² + 4² = 25.
		assertEquals(25, new Complex(3, 4).absSquared());
		assertEquals(5, new Complex(6, 8, 2).abs());
	}

	@Test(expected = ArithmeticException.class)
	public void zeroDenominatorIsRefused() {
		new Complex(1, 1, 0);
	}

	@Test(expected = ArithmeticException.class)
	public void zeroHasNoReciprocal() {
		new Complex(0, 0).reciprocal();
	}
}
