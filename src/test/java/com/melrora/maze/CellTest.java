package com.melrora.maze;

import static org.junit.Assert.assertEquals;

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

}
