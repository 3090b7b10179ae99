/*
 * Tests find Runner's controls by a depth-first walk of its component tree and send board clicks
 * as synthetic mouse events. Each check reads the tiling count from the first text area and the
 * value in the label that follows "Power of 2".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Drives the window as Runner builds it: the size fields, the two buttons, the results and clicks
 * on the board.
 */
public class RunnerTest {

	/**
	 * JUnit 4 creates a new test instance for each test method, so each test starts from a fresh
	 * Runner and its default board.
	 */
	private final Runner runner = new Runner();

	/**
	 * Matches are collected in depth-first child order, so resize and count depend on which text
	 * field and text area come first.
	 */
	private <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				find((Container) child, type, found);
			}
		}
		return found;
	}

	private void press(String text) {
		// Every button whose text matches exactly is clicked, not only the first one.
		for (AbstractButton b : find(runner, AbstractButton.class, new ArrayList<AbstractButton>())) {
			if (b.getText().equals(text)) {
				b.doClick();
			}
		}
	}

	private void resize(String rows, String cols) {
		List<JTextField> fields = find(runner, JTextField.class, new ArrayList<JTextField>());
		fields.get(0).setText(rows);
		fields.get(1).setText(cols);
		press("Resize");
	}

	private void click(int i, int j) {
		// The pixel position assumes a 10-pixel margin and 20-pixel squares, so (2,3) lands at x =
		// 79, y = 59, inside that square.
		SquareLattice board = find(runner, SquareLattice.class, new ArrayList<SquareLattice>()).get(0);
		board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_CLICKED, 0, 0,
				10 + 20 * j + 9, 10 + 20 * i + 9, 1, false));
	}

	private String count() {
		press("Count tilings");
		return find(runner, JTextArea.class, new ArrayList<JTextArea>()).get(0).getText();
	}

	private String power() {
		List<JLabel> labels = find(runner, JLabel.class, new ArrayList<JLabel>());
		for (int k = 0; k < labels.size() - 1; k++) {
			if (labels.get(k).getText().startsWith("Power of 2")) {
				return labels.get(k + 1).getText();
			}
		}
		throw new AssertionError("no Power of 2 label");
	}

	@Test
	public void mainOpensTheWindow() throws Exception {
		Runner.main(new String[0]);
		// A one-element array lets the anonymous Runnable write a result that the test can read
		// afterwards.
		final boolean[] shown = new boolean[1];
		// The frames are inspected on the event dispatch thread, after any work already queued
		// there.
		EventQueue.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				for (Frame f : Frame.getFrames()) {
					if (f instanceof Runner && f.isShowing()) {
						shown[0] = f.getTitle().equals("Domino Tilings");
						// The window is disposed so that it does not outlive the test.
						f.dispose();
					}
				}
			}
		});
		assertTrue(shown[0]);
	}

	@Test
	public void countsBoardsAndTheirPowerOfTwo() {
		assertEquals("258584046368", count());
		assertEquals("5", power());
		resize("1", "1");
		// On a 1×1 board, removing the only square leaves an empty board with one tiling.
		click(0, 0);
		assertEquals("1", count());
		assertEquals("0", power());
	}

	@Test
	public void clickRemovesAndRestoresSquares() {
		click(2, 2);
		// With one square removed the number of squares is odd, so there is no tiling; removing
		// the neighbour at (2,3) gives a nonzero count again.
		assertEquals("0", count());
		click(2, 3);
		assertEquals("85714773360", count());
		// Clicking the same squares again restores them and the original count.
		click(2, 3);
		click(2, 2);
		assertEquals("258584046368", count());
	}

	@Test
	public void resizeRebuildsTheBoardAndIgnoresBadSizes() {
		// The resize discards this hole, because the 2×3 board then gives its full count of 3.
		click(0, 0);
		resize("2", "3");
		assertEquals("3", count());
		// Empty, non-numeric and zero sizes leave the 2×3 board in place.
		resize("", "3");
		resize("x", "3");
		resize("0", "3");
		assertEquals("3", count());
	}

	@Test
	public void enclosedOddHoleGetsItsSignFixed() {
		resize("3", "3");
		click(1, 1);
		// A 3×3 board without its centre is a ring of eight squares, which has two tilings.
		assertEquals("2", count());
	}
}
