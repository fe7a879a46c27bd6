package com.melrora.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program as a user does, in a real window, and drives it with the mouse and keyboard
 */
public class ArtTest {

	/**
	 * Must match the refusal message word for word, since both the Art and the Maze refusals are
	 * compared against it.
	 */
	private static final String REFUSED = "width and height must be positive and at most 127";

	// every canvas is 512 pixels high, so a maze of 8 rows has cells of 64
	private static final int SIDE = 64;

	// what the program reads next from standard input
	private static InputStream input;
	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private static Robot robot;

	private Thread program;
	private Component canvas;

	@BeforeClass
	public static void setUp() throws Exception {
		// StdIn and StdOut take the streams on their first use
		System.setIn(new InputStream() {
			// Each read goes through to whatever input holds at that moment, so a test can hand in
			// new bytes after StdIn has taken this stream.
			@Override
			public int read() throws IOException {
				return input.read();
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return input.read(b, off, len);
			}
		});
		// Autoflush puts every printed line in output before the next assertion reads it.
		System.setOut(new PrintStream(output, true));
		robot = new Robot();
		robot.setAutoDelay(50);
	}

	@After
	public void closeWindows() {
		// Only windows of the current test stay showing, so start finds the new canvas.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
	}

	@Test
	public void artOpensMazeAndFillsFromClickedCell() throws Exception {
		start(() -> Art.main(null), "12 8\n");
		assertEquals(new Dimension(12 * SIDE, 8 * SIDE), canvas.getSize());
		assertEquals(Color.WHITE, robot.getPixelColor(centre(2, 3).x, centre(2, 3).y));

		double fill = Cell.getPercentFill();
		// Taken before the click, so the next check can compare against a quarter less.
		assertEquals(Color.BLACK, click(centre(2, 3)));
		// one click is one fill, however long the button is held
		assertEquals("Drawing starting at (2, 3)" + System.lineSeparator(), output.toString());
		// each fill is a quarter thinner than the one before
		assertEquals(fill * 0.75, Cell.getPercentFill(), 1e-9);

		// the canvas's top row of pixels is in the maze's top row
		output.reset();
		// With 8 rows of 64 pixels, pixel row 0 of the canvas lies in maze row 7.
		click(new Point(centre(2, 7).x, canvas.getLocationOnScreen().y));
		assertEquals("Drawing starting at (2, 7)" + System.lineSeparator(), output.toString());
		assertTrue("the click ended the loop", program.isAlive());

		escape();
	}

	@Test
	public void colourKeySetsPenAndOtherKeyChangesNothing() throws Exception {
		start(() -> Art.main(null), "12 8\n");
		type(KeyEvent.VK_X);
		// A key that is not a colour prints nothing and leaves the pen black.
		assertEquals("", output.toString());
		assertEquals(Color.BLACK, click(centre(5, 5)));

		output.reset();
		type(KeyEvent.VK_R);
		assertEquals("Color changed" + System.lineSeparator(), output.toString());
		// the far corner, which lands in the maze only when the scale fills the canvas
		assertEquals(Color.RED, click(centre(11, 7)));

		escape();
	}

	@Test
	public void mazeOpensSquareMazeOfItsArgument() throws Exception {
		// Reads its size from the argument, so standard input stays empty.
		start(() -> Maze.main(new String[] { "8" }), "");
		assertEquals(new Dimension(8 * SIDE, 8 * SIDE), canvas.getSize());
		escape();
	}

	/**
	 * Both refusals come before any window opens, so no start is needed; the timeout stops a
	 * program waiting on input from hanging the run.
	 */
	@Test(timeout = 10000)
	public void sizeOutsideOneTo127IsRefused() throws Exception {
		input = new ByteArrayInputStream("0 5\n".getBytes());
		assertEquals(REFUSED, assertThrows(IllegalArgumentException.class, () -> Art.main(null)).getMessage());
		// a size past a byte must not wrap round to a smaller maze
		assertEquals(REFUSED, assertThrows(IllegalArgumentException.class, () -> Maze.main(new String[] { "300" })).getMessage());
	}

	/**
	 * Starts a main on its own thread with the given standard input, and waits for its maze window
	 */
	private void start(Runnable main, String stdin) throws Exception {
		// Cleared so the wait below sees this test's maze, not one left by an earlier test.
		Art.maze = null;
		output.reset();
		input = new ByteArrayInputStream(stdin.getBytes());
		program = new Thread(main);
		// A program still in its loop when a test fails does not keep the JVM alive.
		program.setDaemon(true);
		program.start();

		// Waits at most 200 times 50 ms, that is 10 seconds.
		for (int tries = 0; Art.maze == null && tries < 200; tries++)
			Thread.sleep(50);
		// The previous test's windows are disposed, so the showing frame is this program's.
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing())
				canvas = ((JFrame) frame).getContentPane();
		assertNotNull("no maze window", canvas);
		assertTrue("the program ended before its loop", program.isAlive());

		// let the walls be drawn, and point at the window so that it takes the keys
		robot.waitForIdle();
		robot.delay(500);
		robot.mouseMove(canvas.getLocationOnScreen().x + 1, canvas.getLocationOnScreen().y + 1);
	}

	private Point centre(int x, int y) {
		Point origin = canvas.getLocationOnScreen();
		// Maze row 0 is at the bottom, so y counts up from the canvas's bottom edge; cell (2, 3)
		// on a 512 high canvas is at 160 across and 512 - 192 - 32 = 288 down.
		return new Point(origin.x + x * SIDE + SIDE / 2, origin.y + canvas.getHeight() - y * SIDE - SIDE / 2);
	}

	/**
	 * Clicks a point, and returns its colour once the fill is drawn
	 */
	private Color click(Point at) {
		robot.mouseMove(at.x, at.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// as long as a hand holds it
		robot.delay(200);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		// Gives the fill time to reach the screen before its pixel is read.
		robot.delay(500);
		return robot.getPixelColor(at.x, at.y);
	}

	private void type(int key) {
		robot.keyPress(key);
		robot.keyRelease(key);
		robot.waitForIdle();
		robot.delay(300);
	}

	private void escape() throws Exception {
		type(KeyEvent.VK_ESCAPE);
		// Gives the loop 5 seconds to see Escape and return.
		program.join(5000);
		assertFalse("the loop goes on after Escape", program.isAlive());
	}

}
