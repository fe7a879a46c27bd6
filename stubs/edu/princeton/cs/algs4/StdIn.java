/*
 * Stand-in for StdIn of Princeton's algs4 library, which no registry serves:
 * the member that the maze calls, handed on to the introcs StdIn of the same authors' stdlib.
 */
package edu.princeton.cs.algs4;

public class StdIn {

	public static byte readByte() {
		return edu.princeton.cs.introcs.StdIn.readByte();
	}

}
