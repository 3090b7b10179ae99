/*
 * Exact complex rationals of the form (r + i·I)/d, each part a BigInteger. Arithmetic methods
 * build a new value from the operands' numerators and denominators without reducing, so numbers
 * grow until regularize divides out their common factor. regularize alone changes the object in
 * place and returns it. isZero looks only at the numerator.
 */
import java.math.BigInteger;

public class BigComplex {
	private BigInteger r;
	private BigInteger i;
	private BigInteger d;

	public BigComplex() {
		r = BigInteger.ZERO;
		i = BigInteger.ZERO;
		d = BigInteger.ONE;
	}

	public BigComplex(BigInteger r, BigInteger i) {
		this.r = r;
		this.i = i;
		d = BigInteger.ONE;
	}

	public BigComplex(long real, long imaginary) {
		this(real, imaginary, 1);
	}

	public BigComplex(long real, long imaginary, long denominator) {
		r = BigInteger.valueOf(real);
		i = BigInteger.valueOf(imaginary);
		d = BigInteger.valueOf(denominator);
		if (d.equals(BigInteger.ZERO)) {
			throw new ArithmeticException("Divide by zero error; complex "
					+ toString() + " generated");
		}
	}

	public BigComplex(BigInteger real, BigInteger imaginary,
			BigInteger denominator) {
		r = real;
		i = imaginary;
		d = denominator;
		// A zero denominator is refused here, so values from the three-argument constructors never
		// have d zero.
		if (d.equals(BigInteger.ZERO)) {
			throw new ArithmeticException("Divide by zero error; complex "
					+ toString() + " generated");
		}
	}

	public BigInteger getReal() {
		return r;
	}

	public BigInteger getImaginary() {
		return i;
	}

	public BigInteger getDenominator() {
		return d;
	}

	/**
	 * Numerators multiply as complex numbers and denominators plainly: ((a+bI)/d)((e+fI)/g) =
	 * ((ae−bf)+(af+be)I)/(dg).
	 */
	public BigComplex times(BigComplex c) {
		return new BigComplex(r.multiply(c.getReal()).subtract(
				i.multiply(c.getImaginary())), r.multiply(c.getImaginary()).add(
				i.multiply(c.getReal())), d.multiply(c.getDenominator()));
	}

	public BigComplex times(BigInteger a) {
		return times(new BigComplex(a, BigInteger.ZERO));
	}

	/**
	 * Cross-multiplies to the common denominator without reducing, e.g. (1+I)/2 + 1/3 gives
	 * (5+3I)/6.
	 */
	public BigComplex add(BigComplex c) {
		return new BigComplex(c.getDenominator().multiply(r).add(
				d.multiply(c.getReal())),
				c.getDenominator().multiply(i).add(
						d.multiply(c.getImaginary())),
				d.multiply(c.getDenominator()));
	}

	/**
	 * Multiplies through by the conjugate: 1/((r+iI)/d) = d(r−iI)/(r²+i²), so (3+4I)/1 becomes
	 * (3−4I)/25; zero is rejected first because r²+i² would be zero.
	 */
	public BigComplex reciprocal() {
		if (this.isZero()) {
			throw new ArithmeticException("Can't divide by zero");
		}
		return new BigComplex(d.multiply(r), i.multiply(d).negate(), r.multiply(
				r).add(i.multiply(i)));
	}

	public BigComplex divide(BigComplex c) {
		return this.times(c.reciprocal());
	}

	public BigComplex negative() {
		return new BigComplex(r.negate(), i.negate(), d);
	}

	/**
	 * Divide numerator and denominator by the gcd. There is not currently a
	 * check that the gcd is nonzero. Denominator should not be zero.
	 */
	public BigComplex regularize() {
		// For example (2+4I)/6 has g = 2 and becomes (1+2I)/3; signs are kept because
		// BigInteger.gcd is nonnegative.
		BigInteger g = d.gcd(r).gcd(i);
		d = d.divide(g);
		r = r.divide(g);
		i = i.divide(g);
		return this;
	}

	public boolean isZero() {
		if (r.equals(BigInteger.ZERO) && i.equals(BigInteger.ZERO)) {
			return true;
		}
		return false;
	}

	public BigInteger absSquared() {
		return r.multiply(r).add(i.multiply(i)).divide(d.multiply(d));
	}

	public long abs() {
		return (long)Math.sqrt(absSquared().doubleValue());
	}

	@Override
	public String toString() {
		return "(" + r + " + " + i + "I)/" + d;
	}
}
