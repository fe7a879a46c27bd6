package com.melrora.maze;

import edu.princeton.cs.algs4.StdRandom;

import java.util.ArrayList;

public class Cell {

	public final static boolean OPEN = true;
	public final static boolean CLOSED = false;

	/**
	 * Directions run clockwise, so the opposite side is two steps away and a right turn is one
	 * step forward, mod 4.
	 */
	public static final byte UP = 0;
	public static final byte RIGHT = 1;
	public static final byte DOWN = 2;
	public static final byte LEFT = 3;

	private static double radius;
	private static double percentToFill = 0.8;

	/**
	 * Centre of the cell in canvas units; each side lies radius away from it.
	 */
	private final float x, y;

	private boolean[] openings;
	private boolean empty;

	/**
	 * A null entry in directions is undetermined. Only pre-set closed sides get a wall drawn here;
	 * an undetermined side left closed is drawn later by the neighbour that copies it as closed.
	 */
	Cell(float x, float y, Boolean[] directions) {
		super();
		this.x = x;
		this.y = y;
		empty = true;

		ArrayList<Byte> undeterminedDirections = new ArrayList<Byte>();

		openings = new boolean[4];

		for (byte i = 0; i < 4; i++) {
			if (directions[i] != null) {
				// the opening was pre-set
				openings[i] = directions[i];
				if (!openings[i])
					drawWall(i);
			} else {
				undeterminedDirections.add(i);
				openings[i] = CLOSED;
			}
		}

		// since we skipped some, let's choose a number of open directions
		byte targetOpenDirections = (byte) StdRandom.uniform(5);

		// with this many open directions, we let setRemainingOpenings sort things out
		setRemainingOpenings(targetOpenDirections, undeterminedDirections);

	}

	private void drawWall(byte direction) {
		switch (direction) {
		case UP:
			Art.getWindow().line(leftX(), topY(), rightX(), topY());
			break;
		case RIGHT:
			Art.getWindow().line(rightX(), bottomY(), rightX(), topY());
			break;
		case DOWN:
			Art.getWindow().line(leftX(), bottomY(), rightX(), bottomY());
			break;
		case LEFT:
			Art.getWindow().line(leftX(), bottomY(), leftX(), topY());
			break;
		}
	}

	/**
	 * @param remainingOpenings
	 *            The number of openings to set to open
	 * @param unsetIndexes
	 *            A list of indexes that are currently closed
	 */
	private void setRemainingOpenings(byte remainingOpenings, ArrayList<Byte> unsetIndexes) {

		// if there are no more openings to set, you're done
		if (remainingOpenings <= 0) {
			return;
		}

		// if you still have to open all you have left, set them to open and stop
		else if (remainingOpenings >= unsetIndexes.size()) {
			for (byte i : unsetIndexes) {
				openings[i] = OPEN;
			}
		}

		// if you can choose from the remaining directions...
		else {
			// randomly pick one
			int i = StdRandom.uniform(unsetIndexes.size());
			byte direction = unsetIndexes.remove(i);
			// open that wall
			openings[direction] = OPEN;

			// and try to set the remaining openings with the new, smaller list
			setRemainingOpenings((byte) (remainingOpenings - 1), unsetIndexes);
		}
	}

	private double leftX() {
		return x - radius;
	}

	private double rightX() {
		return x + radius;
	}

	private double topY() {
		return y + radius;
	}

	private double bottomY() {
		return y - radius;
	}

	/**
	 * The rectangle is centred on the entry edge with half-sizes. With radius 0.5 and fill 0.8, a
	 * half-length of 0.9 spans from 0.9 into the neighbour to 0.4 past this cell's centre, meeting
	 * the centre square.
	 */
	void enter(byte from) {
		empty = false;

		double x;
		double y;
		double w;
		double h;

		switch (from) {
		case DOWN:
			// draw the square from the bottom wall, only halfway
			x = this.x;
			y = bottomY();
			w = radius * percentToFill;
			h = radius * (1.0 + percentToFill);
			break;

		case LEFT:
		// Any value other than the four directions is drawn as an entry from the left.
		default:
			// draw the square from the left wall, only halfway
			x = leftX();
			y = this.y;
			w = radius * (1.0 + percentToFill);
			h = radius * percentToFill;
			break;

		case RIGHT:
			// draw the square from the right wall, only halfway
			x = rightX();
			y = this.y;
			w = radius * (1.0 + percentToFill);
			h = radius * percentToFill;
			break;

		case UP:
			// draw the square from the top wall, only halfway
			x = this.x;
			y = topY();
			w = radius * percentToFill;
			h = radius * (1.0 + percentToFill);
			break;
		}

		Art.getWindow().filledRectangle(x, y, w, h);
	}

	void enter() {
		empty = false;

		// Half-side is radius times fill: 0.5 * 0.8 gives 0.4.
		Art.getWindow().filledSquare(x, y, radius * percentToFill);
	}

	static void setRadius(double r) {
		Cell.radius = r;
	}

	public static double getRadius() {
		return Cell.radius;
	}

	public static double getPercentFill() {
		return percentToFill;
	}

	static void shrinkFill(double percent) {
		// Shrinks geometrically: 0.8, then 0.6, then 0.45 with percent 0.25.
		Cell.percentToFill *= (1 - percent);
	}

	/**
	 * Returns the direction that's the opposite of from
	 */
	public static byte getOppositeDirection(byte from) {
		return (byte) ((from + 2) % 4);
	}

	/**
	 * Turning right from LEFT wraps to UP. Turning left from UP wraps to LEFT.
	 */
	public static byte turn(byte from, boolean turningRight) {
		if (turningRight) {
			if (from == LEFT) {
				return UP;
			} else {
				return (byte) (from + 1);
			}
		} else {
			if (from == UP) {
				return LEFT;
			} else {
				return (byte) (from - 1);
			}
		}
	}

	boolean canGo(byte direction) {
		return openings[direction];

	}

	boolean isEmpty() {
		return empty;
	}

	void reset() {
		empty = true;
	}

}
