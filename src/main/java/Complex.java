/**
 * Performs the same rational complex arithmetic as the BigInteger version but on long fields, so
 * results are exact only while every product and sum stays within long range.
 */
public class Complex {
	private long r;
	private long i;
	private long d;

	public Complex() {
		r = 0;
		i = 0;
		d = 1;
	}

	public Complex(long real, long imaginary) {
		r = real;
		i = imaginary;
		d = 1;
	}

	public Complex(long real, long imaginary, long denominator) {
		r = real;
		i = imaginary;
		d = denominator;
		if (d == 0) {
			throw new ArithmeticException("Divide by zero error; complex "
					+ toString() + " generated");
		}
	}

	public long getReal() {
		return r;
	}

	public long getImaginary() {
		return i;
	}

	public long getDenominator() {
		return d;
	}

	public Complex times(Complex c) {
		return new Complex(r * c.getReal() - i * c.getImaginary(), r
				* c.getImaginary() + i * c.getReal(), d * c.getDenominator());
	}

	public Complex times(long a) {
		return times(new Complex(a, 0));
	}

	public Complex add(Complex c) {
		return new Complex(c.getDenominator() * r + d * c.getReal(),
				c.getDenominator() * i + d * c.getImaginary(), d
						* c.getDenominator());
	}

	public Complex reciprocal() {
		if (this.isZero()) {
			throw new ArithmeticException("Can't divide by zero");
		}
		// Conjugate trick: 1/((r+iI)/d) = d(r−iI)/(r²+i²); the zero check keeps that denominator
		// nonzero.
		return new Complex(d * r, -i * d, r * r + i * i);
	}

	public Complex divide(Complex c) {
		return this.times(c.reciprocal());
	}

	public Complex negative() {
		return new Complex(-r, -i, d);
	}

	/**
	 * Divide numerator and denominator by the gcd. There is not currently a
	 * check that the gcd is nonzero. Denominator should not be zero.
	 */
	public Complex regularize() {
		// For example d=6, r=2, i=4 gives g=2. With negative operands Java's % keeps the
		// dividend's sign, so g can be negative, which flips all three signs together and leaves
		// the value unchanged.
		long g = gcd(gcd(d, r), i);
		d /= g;
		r /= g;
		i /= g;
		return this;
	}

	public boolean isZero() {
		if (r == 0 && i == 0) {
			return true;
		}
		return false;
	}

	public long absSquared() {
		// Dividing by d twice truncates at each step.
		return (r * r + i * i) / d / d;
	}

	/**
	 * Finds Euclid's greatest common divisor.
	 */
	private static long gcd(long p, long q) {
		// Euclid's steps: gcd(6,4) → gcd(4,2) → gcd(2,0) = 2.
		if (q == 0)
			return p;
		return gcd(q, p % q);
	}

	public long abs() {
		return (long)Math.sqrt(absSquared());
	}

	@Override
	public String toString() {
		return "(" + r + " + " + i + "i)/" + d;
	}
}
