/*
 * Stand-in for Draw of Princeton's algs4 library, which no registry serves:
 * the members that the maze calls, handed on to the introcs Draw of the same authors' stdlib.
 */
package edu.princeton.cs.algs4;

import java.awt.Color;

public class Draw {

	public static final Color BLACK = edu.princeton.cs.introcs.Draw.BLACK;
	public static final Color BLUE = edu.princeton.cs.introcs.Draw.BLUE;
	public static final Color CYAN = edu.princeton.cs.introcs.Draw.CYAN;
	public static final Color DARK_GRAY = edu.princeton.cs.introcs.Draw.DARK_GRAY;
	public static final Color GRAY = edu.princeton.cs.introcs.Draw.GRAY;
	public static final Color GREEN = edu.princeton.cs.introcs.Draw.GREEN;
	public static final Color LIGHT_GRAY = edu.princeton.cs.introcs.Draw.LIGHT_GRAY;
	public static final Color MAGENTA = edu.princeton.cs.introcs.Draw.MAGENTA;
	public static final Color ORANGE = edu.princeton.cs.introcs.Draw.ORANGE;
	public static final Color PINK = edu.princeton.cs.introcs.Draw.PINK;
	public static final Color RED = edu.princeton.cs.introcs.Draw.RED;
	public static final Color WHITE = edu.princeton.cs.introcs.Draw.WHITE;
	public static final Color YELLOW = edu.princeton.cs.introcs.Draw.YELLOW;

	// the university's own orange, which introcs lacks
	public static final Color PRINCETON_ORANGE = new Color(231, 117, 0);

	// introcs widens each scale by this share of its range on both sides
	private static final double BORDER = 0.05;

	private final edu.princeton.cs.introcs.Draw draw = new edu.princeton.cs.introcs.Draw();

	public void setCanvasSize(int width, int height) {
		draw.setCanvasSize(width, height);
	}

	public void setXscale(double min, double max) {
		double border = border(min, max);
		draw.setXscale(min + border, max - border);
	}

	public void setYscale(double min, double max) {
		double border = border(min, max);
		draw.setYscale(min + border, max - border);
	}

	/**
	 * Returns how far to narrow the range so that introcs widens it back to exactly min to max
	 */
	private static double border(double min, double max) {
		return BORDER * (max - min) / (1 + 2 * BORDER);
	}

	public void line(double x0, double y0, double x1, double y1) {
		draw.line(x0, y0, x1, y1);
	}

	public void filledRectangle(double x, double y, double halfWidth, double halfHeight) {
		draw.filledRectangle(x, y, halfWidth, halfHeight);
	}

	public void filledSquare(double x, double y, double halfLength) {
		draw.filledSquare(x, y, halfLength);
	}

	public void setPenColor(Color color) {
		draw.setPenColor(color);
	}

	public boolean isKeyPressed(int keycode) {
		return draw.isKeyPressed(keycode);
	}

	public boolean hasNextKeyTyped() {
		return draw.hasNextKeyTyped();
	}

	public char nextKeyTyped() {
		return draw.nextKeyTyped();
	}

	public boolean isMousePressed() {
		return draw.mousePressed();
	}

	public double mouseX() {
		return draw.mouseX();
	}

	public double mouseY() {
		return draw.mouseY();
	}

}
