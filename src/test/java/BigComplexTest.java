/*
 * Checks exact BigComplex arithmetic on values printed as (real + imagI)/denominator, and that a
 * zero denominator or the reciprocal of zero throws ArithmeticException.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BigComplexTest {

	@Test
	public void arithmeticIsExact() {
		// (1+2i)/3 times (3-i)/2 is (3 + 2 + 6i - i)/6, which is (5+5i)/6.
		BigComplex product = new BigComplex(1, 2, 3).times(new BigComplex(3, -1, 2));
		assertEquals("(5 + 5I)/6", product.toString());
		assertEquals("(1 + -1I)/2", new BigComplex(1, 1).reciprocal().toString());
		assertEquals("(2 + 3I)/1", new BigComplex(4, 6, 2).regularize().toString());
		BigComplex quotient = product.divide(new BigComplex(3, -1, 2)).regularize();
		assertEquals("(1 + 2I)/3", quotient.toString());
		// The sum keeps the unreduced denominator 6·6 = 36.
		assertEquals("(0 + 0I)/36", product.add(product.negative()).toString());
		assertEquals(25, new BigComplex(3, 4).absSquared().intValue());
		// |6+8i| is 10, and dividing by the denominator 2 gives 5.
		assertEquals(5, new BigComplex(6, 8, 2).abs());
	}

	@Test(expected = ArithmeticException.class)
	public void zeroDenominatorIsRefused() {
		new BigComplex(1, 1, 0);
	}

	@Test(expected = ArithmeticException.class)
	public void zeroHasNoReciprocal() {
		new BigComplex(0, 0).reciprocal();
	}
}
