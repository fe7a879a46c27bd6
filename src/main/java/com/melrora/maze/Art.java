/*
 * Reads a maze size from standard input and draws a random maze, sharing its window with the
 * cells.
 */
package com.melrora.maze;

import edu.princeton.cs.algs4.Draw;
import edu.princeton.cs.algs4.StdIn;

public class Art {

	static Maze maze;

	public static Draw getWindow() {
		return maze.getWindow();
	}

	public static void main(String[] args) {
		byte width = StdIn.readByte();
		byte height = StdIn.readByte();

		// Assigned before drawRandom, because cells draw their walls through getWindow while being
		// built.
		maze = new Maze(width, height);

		maze.drawRandom();
	}

}
