/*
 * Stand-in for StdRandom of Princeton's algs4 library, which no registry serves:
 * the member that the maze calls, handed on to the introcs StdRandom of the same authors' stdlib.
 */
package edu.princeton.cs.algs4;

public class StdRandom {

	public static int uniform(int n) {
		return edu.princeton.cs.introcs.StdRandom.uniform(n);
	}

}
