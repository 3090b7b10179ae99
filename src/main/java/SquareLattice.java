/*
 * Draws an editable grid and counts its domino tilings. Clicks toggle cells; Resize rebuilds the
 * grid with all cells active; Count runs countTilings. countTilings first calls fixHoles to
 * flood-fill inactive regions and record sign changes in holeChecked. It then splits active cells
 * by checkerboard colour, fills mat with weights for neighbouring pairs and takes the determinant
 * by in-place elimination.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SquareLattice extends JPanel implements ActionListener {

	private final int B_WIDTH = 700;
	private final int B_HEIGHT = 500;
	private int rows = 10, cols = 10;
	private JTextField rowText, colText;
	private BigInteger tilings = BigInteger.ZERO;
	private JTextArea tilingCounter;
	private int power = 0;
	private JLabel powerCount;
	private boolean active[][];
	private int black[][];
	private int white[][];
	/**
	 * Rebuilt by fixHoles: 1 marks an inactive cell already flood-filled, and on an active cell a
	 * nonzero value is the weight of the horizontal edge to its right.
	 */
	private int holeChecked[][];
	/**
	 * Rows are black cells and columns white cells, in scan order; det() overwrites it.
	 */
	private BigComplex mat[][];

	public SquareLattice(JTextArea counter, JTextField rowText,
			JTextField colText, JLabel powerCount) {

		this.tilingCounter = counter;
		this.powerCount = powerCount;
		this.rowText = rowText;
		this.colText = colText;
		addMouseListener(new TAdapter());
		setBackground(Color.black);
		setFocusable(true);
		setPreferredSize(new Dimension(B_WIDTH, B_HEIGHT));
		initData();
	}

	private void initData() {
		active = new boolean[rows][cols];

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				active[i][j] = true;
			}
		}
	}

	private void drawLattice(int rows, int cols, Graphics g) {

		g.setColor(Color.white);

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (active[i][j]) {
					g.setColor(Color.white);
				} else {
					g.setColor(Color.gray);
				}
				g.fillRect((10 + 20 * j), (10 + 20 * i), 19, 19);
			}
		}
	}

	public BigInteger countTilings() {
		BigInteger tilings = BigInteger.ZERO;
		int n = 0;
		int nCheck = 0;
		// Room for half the cells plus one, enough for the larger colour class of any grid.
		black = new int[(rows * cols / 2) + 1][2];
		white = new int[(rows * cols / 2) + 1][2];

		fixHoles();

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (active[i][j]) {
					if (i % 2 == j % 2) {
						black[n][0] = i;
						black[n][1] = j;
						n++;
					} else {
						white[nCheck][0] = i;
						white[nCheck][1] = j;
						nCheck++;
					}
				}
			}
		}
		// Each domino covers one black and one white cell, so unequal counts admit no tiling.
		if (n != nCheck) {
			return BigInteger.ZERO;
		}

		mat = new BigComplex[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				// Horizontal neighbours get 1, or the left cell's nonzero holeChecked value;
				// vertical neighbours get I. A full 2×2 grid gives [[1, I], [I, 1]], with
				// determinant 1 − I² = 2.
				if (black[i][0] == white[j][0]
						&& (black[i][1] == white[j][1] + 1 || black[i][1] == white[j][1] - 1)) {
					if (black[i][1] == white[j][1] - 1
							&& holeChecked[black[i][0]][black[i][1]] != 0) {
						mat[i][j] = new BigComplex(
								holeChecked[black[i][0]][black[i][1]], 0);
					} else if (black[i][1] == white[j][1] + 1
							&& holeChecked[white[j][0]][white[j][1]] != 0) {
						mat[i][j] = new BigComplex(
								holeChecked[white[j][0]][white[j][1]], 0);
					} else
						mat[i][j] = new BigComplex(1, 0);
				} else if (black[i][1] == white[j][1]
						&& (black[i][0] == white[j][0] + 1 || black[i][0] == white[j][0] - 1)) {
					mat[i][j] = new BigComplex(0, 1);
				} else {
					mat[i][j] = new BigComplex(0, 0);
				}
			}
		}

		output();

		// The real part is used when nonzero, otherwise the imaginary part, each divided by the
		// denominator and made nonnegative.
		BigComplex det = det();
		if (!det.getReal().equals(BigInteger.ZERO)) {
			tilings = (det.getReal().divide(det.getDenominator())).abs();
		} else {
			tilings = (det.getImaginary().divide(det.getDenominator())).abs();
		}
		return tilings;
	}

	public void fixHoles() {
		holeChecked = new int[rows][cols];
		ArrayList<Hole> holeList = new ArrayList<Hole>();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (!active[i][j] && holeChecked[i][j] == 0) {
					Hole h = new Hole();
					// Only regions that stay inside the grid and have an odd number of cells are
					// kept.
					if (findHole(h, i, j) && h.isOdd) {
						holeList.add(h);
					}
				}
			}
		}
		holeList.sort(new Comparator<Hole>() {
			@Override
			public int compare(Hole o1, Hole o2) {
				if (o1.topLeftI != o2.topLeftI) {
					return o1.topLeftI - o2.topLeftI;
				} else
					return o1.topLeftJ - o2.topLeftJ;
			}
		});
		for (Hole h : holeList) {
			// Sign changes start diagonally up-left of each hole's top-left cell.
			adjustSigns(h.topLeftI - 1, h.topLeftJ - 1);
		}
	}

	private boolean findHole(Hole h, int i, int j) {
		// Reaching past the edge returns false, and the && chain then stops exploring the
		// remaining neighbours.
		if (i < 0 || j < 0 || i >= rows || j >= cols) {
			return false;
		} else if (active[i][j] || holeChecked[i][j] != 0) {
			return true;
		} else {
			holeChecked[i][j] = 1;
			h.addSquare(i, j);
			boolean value = true;
			value = value && findHole(h, i - 1, j);
			value = value && findHole(h, i + 1, j);
			value = value && findHole(h, i, j - 1);
			value = value && findHole(h, i, j + 1);
			return value;
		}
	}

	void adjustSigns(int i, int j) {
		// Only i decreases, so this walks up column j to row 0, toggling each active cell: 0
		// becomes −1 and a nonzero value flips.
		while (i >= 0 && j >= 0) {
			if (active[i][j]) {
				if (holeChecked[i][j] != 0) {
					holeChecked[i][j] = -holeChecked[i][j];
				} else {
					holeChecked[i][j] = -1;
				}
			}
			i--;
		}
	}

	/**
	 * Prints mat as nested braces; it has to run before det() because elimination changes mat.
	 */
	void output() {
		System.out.print("{");
		for (int i = 0; i < mat.length; i++) {
			System.out.print("{");
			for (int j = 0; j < mat[0].length; j++) {
				System.out.print(mat[i][j]);
				if (j < mat[0].length - 1) {
					System.out.print(",");
				}
			}
			System.out.print("}");
			if (i < mat.length - 1) {
				System.out.print(",");
			}
		}
		System.out.println("}");
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		drawLattice(this.rows, this.cols, g);

	}

	public BigComplex det() {
		BigComplex det = new BigComplex(1, 0);
		// Gaussian elimination: each column's first nonzero entry is swapped up (a swap negates
		// det), det is multiplied by that pivot, the pivot row is divided by it, and the rows
		// below are cleared.
		int n = mat.length;
		for (int incorner = 0; incorner < n - 1; incorner++) {
			boolean foundPivot = false;
			for (int i = incorner; i < n; i++) {
				if (!mat[i][incorner].isZero()) {
					foundPivot = true;
					BigComplex[] temp = mat[i];
					mat[i] = mat[incorner];
					mat[incorner] = temp;
					if (i > incorner) {
						det = det.times(new BigComplex(-1, 0));
					}
					break;
				}
			}

			// A column with no nonzero entry makes the matrix singular.
			if (!foundPivot)
				return new BigComplex(0, 0);

			BigComplex c = mat[incorner][incorner];
			det = det.times(c).regularize();
			mat[incorner][incorner] = new BigComplex(1, 0);

			for (int j = incorner + 1; j < n; j++) {
				if (!mat[incorner][j].isZero()) {
					mat[incorner][j] = mat[incorner][j].divide(c).regularize();
				}
			}

			for (int i = incorner + 1; i < n; i++) {
				if (!mat[i][incorner].isZero()) {
					BigComplex kill = mat[i][incorner].negative();
					// Starting at the pivot column zeroes mat[i][incorner], since the pivot is now
					// 1.
					for (int j = incorner; j < n; j++) {
						mat[i][j] = mat[i][j].add(kill.times(mat[incorner][j]))
								.regularize();

					}

				}
			}
		}

		// The loop stops before the last row, so its remaining diagonal entry is multiplied in
		// here. An empty matrix has none and keeps determinant 1.
		if (n > 0)
			det = det.times(mat[n - 1][n - 1]);

		return det;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		if(e.getActionCommand().equals("count")){ 
		tilings = countTilings();
		updateTilings();
		}
		if(e.getActionCommand().equals("resize")){ 
			try{
				int r = Integer.valueOf(rowText.getText());
				int c = Integer.valueOf(colText.getText());
				// Nonpositive or nonnumeric input leaves the grid unchanged.
				if(r < 1 || c < 1) return;
				rows = r;
				cols = c;
				initData();
				repaint();
			}catch(NumberFormatException nfe){
			}
		}
	}
	
	private void updateTilings() {	
		tilingCounter.setText(tilings.toString());
		power = 0;
		BigInteger two = BigInteger.ONE.add(BigInteger.ONE);
		BigInteger temp = tilings;
		// Counts how often 2 divides the total, e.g. 12 → 6 → 3 gives 2; zero is skipped because
		// halving it never ends.
		if (!tilings.equals(BigInteger.ZERO))
			while (temp.divide(two).multiply(two).equals(temp)) {
				power++;
				temp = temp.divide(two);
			}

		powerCount.setText(String.valueOf(power));
		tilingCounter.getParent().validate();
	}

	private class TAdapter extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent e) {
			// Inverts the drawing offsets: cell (i, j) is drawn at x = 10 + 20j, y = 10 + 20i, so
			// x = 55 falls in column 2.
			int boxX = (e.getX() - 10) / 20;
			int boxY = (e.getY() - 10) / 20;
			if (boxY < rows && boxX < cols) {
				active[boxY][boxX] = !active[boxY][boxX];
			}
			repaint();
		}
	}
}
