/**
 * Accumulates one region of cells, tracking whether its size is odd and its top-most, then
 * left-most, cell.
 */
public class Hole {
	int topLeftI = 1000000;
	int topLeftJ = 1000000;
	public boolean isOdd = false;

	public void addSquare(int squareI, int squareJ) {
		isOdd = !isOdd;
		if (squareI < topLeftI || (squareI == topLeftI && squareJ < topLeftJ)) {
			topLeftI = squareI;
			topLeftJ = squareJ;
		}
	}

}
