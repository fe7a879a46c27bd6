package com.melrora.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

public class CellTest {

	@Test
	public void directionsReverseAndTurnRoundTheCompass() {
		assertEquals(Cell.DOWN, Cell.getOppositeDirection(Cell.UP));
		assertEquals(Cell.LEFT, Cell.getOppositeDirection(Cell.RIGHT));
		assertEquals(Cell.UP, Cell.getOppositeDirection(Cell.DOWN));
		assertEquals(Cell.RIGHT, Cell.getOppositeDirection(Cell.LEFT));

		// turning past LEFT or UP wraps round
		assertEquals(Cell.DOWN, Cell.turn(Cell.RIGHT, true));
		assertEquals(Cell.UP, Cell.turn(Cell.LEFT, true));
		assertEquals(Cell.UP, Cell.turn(Cell.RIGHT, false));
		assertEquals(Cell.LEFT, Cell.turn(Cell.UP, false));
	}

	@Test
	public void undecidedSidesOpenAsManyAsChosen() {
		// a cell with no side set opens 0 to 4 of them at random, so each count turns up;
		// any wall it draws goes to a maze's window
		Art.maze = new Maze(1, 1);
		boolean[] seen = new boolean[5];
		for (int i = 0; i < 200; i++) {
			// All four entries are null, so every side is undecided.
			Cell cell = new Cell(0.5f, 0.5f, new Boolean[4]);
			int open = 0;
			for (byte direction = 0; direction < 4; direction++)
				if (cell.canGo(direction))
					open++;
			// Between 0 and 4 sides open, hence five slots.
			seen[open] = true;
		}
		// There is no @After here, so the maze's window is closed by hand.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
		for (int open = 0; open <= 4; open++)
			assertTrue("no cell with " + open + " open sides", seen[open]);
	}

}
