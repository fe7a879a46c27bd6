/*
 * Stand-in for StdOut of Princeton's algs4 library, which no registry serves:
 * the member that the maze calls, handed on to the introcs StdOut of the same authors' stdlib.
 */
package edu.princeton.cs.algs4;

public class StdOut {

	public static void println(String s) {
		edu.princeton.cs.introcs.StdOut.println(s);
	}

}
