package com.melrora.maze;

import edu.princeton.cs.algs4.Draw;
import edu.princeton.cs.algs4.StdOut;

import java.awt.event.KeyEvent;

public class Maze {

	private Draw window;
	private Cell[][] grid;
	private byte maxX, maxY;

	public Maze(byte width, byte height) {
		super();

		// A size above 127 reaches here as zero from the int constructor, so this check also
		// refuses it.
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException("width and height must be positive and at most 127");

		this.window = new Draw();
		// Keeps cells square by scaling the width with the aspect ratio in int arithmetic; 10 by 3
		// gives 5120 / 3 = 1706 pixels.
		this.window.setCanvasSize(512 * width / height, 512);
		// One unit per cell, so cell (x, y) is centred at (x + 0.5, y + 0.5).
		window.setXscale(0, width);
		window.setYscale(0, height);

		this.grid = new Cell[width][height];

		this.maxX = (byte) (width - 1);
		this.maxY = (byte) (height - 1);

		// A radius of half a unit makes neighbouring cells share edges.
		Cell.setRadius(0.5);
	}

	public Maze(int width, int height) {
		// a size that does not fit in a byte is refused rather than wrapped
		this(width == (byte) width ? (byte) width : 0, height == (byte) height ? (byte) height : 0);
	}

	public Maze() {
		this(10, 10);
	}

	public void drawRandom() {
		// create all of the cells
		for (byte x = 0; x < grid.length; x++) {
			for (byte y = 0; y < grid[x].length; y++) {
				Boolean[] directions = new Boolean[4];
				preSetDirection(x, y, directions, Cell.UP, 0, 1);
				preSetDirection(x, y, directions, Cell.DOWN, 0, -1);
				preSetDirection(x, y, directions, Cell.RIGHT, 1, 0);
				preSetDirection(x, y, directions, Cell.LEFT, -1, 0);

				grid[x][y] = new Cell(x + 0.5f, y + 0.5f, directions);
			}
		}

		// let the user start the fill and modify some state,
		// until they escape or run out of room
		boolean wasPressed = false;
		while (Cell.getPercentFill() > 0) {
			if (window.isKeyPressed(KeyEvent.VK_ESCAPE))
				return;
			if (window.hasNextKeyTyped())
				keyTyped(window.nextKeyTyped());
			// a button held down is one click
			boolean pressed = window.isMousePressed();
			// React only on the press edge, not on every poll.
			if (pressed && !wasPressed)
				onClick(window.mouseX(), window.mouseY());
			wasPressed = pressed;
		}
	}

	private void preSetDirection(byte x, byte y, Boolean[] all, byte direction, int dx, int dy) {
		// on the border of the maze? close the wall
		if ((direction == Cell.UP && y == maxY) || (direction == Cell.DOWN && y == 0) || (direction == Cell.RIGHT && x == maxX)
				|| (direction == Cell.LEFT && x == 0))
			all[direction] = false;
		else {
			// no cell there yet? leave it undetermined
			if (grid[x + dx][y + dy] == null) {
				all[direction] = null;
			}
			// if the target is assigned, try to match it
			else if (grid[x + dx][y + dy].canGo(Cell.getOppositeDirection(direction))) {
				all[direction] = true;
			} else {
				all[direction] = false;
			}
		}
	}

	/**
	 * Empty flags are cleared afterwards so a later click can redraw over the same cells.
	 */
	private void fill(byte startX, byte startY) {
		if (startX < 0 || startX > maxX || startY < 0 || startY > maxY)
			throw new IllegalArgumentException("cannot start outside the maze");

		// first step
		grid[startX][startY].enter();

		// loop through all directions for the first step
		for (byte i = 0; i < 4; i++) {
			tryToGo(startX, startY, i);
		}

		// now that we've gone, reset the map
		for (Cell[] row : grid) {
			for (Cell c : row) {
				c.reset();
			}
		}
	}

	private void fillFrom(byte x, byte y, byte from) {
		// mark the entrance
		grid[x][y].enter(from);

		// go straight
		tryToGo(x, y, Cell.getOppositeDirection(from));

		// turn right
		tryToGo(x, y, Cell.turn(from, true));

		// turn left
		tryToGo(x, y, Cell.turn(from, false));
	}

	private void onClick(double x, double y) {
		// truncate to cell coordinates; the canvas's top edge is the top row
		byte startX = (byte) x;
		// A click on the top edge would give y equal to height; clamping keeps it on the last row.
		byte startY = (byte) Math.min(y, maxY);

		StdOut.println("Drawing starting at (" + startX + ", " + startY + ")");

		// draw the path
		fill(startX, startY);

		// fill a little less next time
		Cell.shrinkFill(0.25);
	}

	private void keyTyped(char c) {
		// change the drawing color
		c = Character.toLowerCase(c);
		switch (c) {
		case 'a':
			window.setPenColor(Draw.GRAY);
			break;
		case 'b':
			window.setPenColor(Draw.BLUE);
			break;
		case 'c':
			window.setPenColor(Draw.CYAN);
			break;
		case 'd':
			window.setPenColor(Draw.DARK_GRAY);
			break;
		case 'g':
			window.setPenColor(Draw.GREEN);
			break;
		case 'k':
			window.setPenColor(Draw.BLACK);
			break;
		case 'l':
			window.setPenColor(Draw.LIGHT_GRAY);
			break;
		case 'm':
			window.setPenColor(Draw.MAGENTA);
			break;
		case 'o':
			window.setPenColor(Draw.ORANGE);
			break;
		case 'p':
			window.setPenColor(Draw.PINK);
			break;
		case 'r':
			window.setPenColor(Draw.RED);
			break;
		case 'u':
			window.setPenColor(Draw.PRINCETON_ORANGE);
			break;
		case 'w':
			window.setPenColor(Draw.WHITE);
			break;
		case 'y':
			window.setPenColor(Draw.YELLOW);
			break;
		default:
			return;
		}

		StdOut.println("Color changed");
	}

	private void tryToGo(byte x, byte y, byte heading) {
		// Border sides are always closed, so an open heading never leaves the grid.
		if (grid[x][y].canGo(heading)) {
			byte dx = 0;
			byte dy = 0;

			// adjust appropriately based on heading
			switch (heading) {
			case Cell.DOWN:
				dy = -1;
				break;
			case Cell.LEFT:
			default:
				dx = -1;
				break;
			case Cell.RIGHT:
				dx = 1;
				break;
			case Cell.UP:
				dy = 1;
				break;
			}

			// if that target is empty, enter it
			if (grid[x + dx][y + dy].isEmpty())
				fillFrom((byte) (x + dx), (byte) (y + dy), Cell.getOppositeDirection(heading));
		}
	}

	public Draw getWindow() {
		return window;
	}

	public static void main(String[] args) {
		
		int width = Integer.parseInt(args[0]);
		// A single argument gives a square maze.
		int height = width;

		Maze maze = new Maze(width, height);
		// Cells draw through Art.getWindow, so this must be set before drawRandom.
		Art.maze = maze;

		maze.drawRandom();
	}

}
