/*
 * Splits out plain text that begins at any character other than '>' and stops before the next '>'
 * or '-', or at the end of input.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

class TextPartitioner extends Partitioner {

	public TextPartitioner(String type) {
		super(type);
	}

	@Override
	protected int isBegin(Scanner scanner) {
		int c = scanner.peek();
		// A match claims exactly one character, and a negative peek value never begins text.
		return (c != '>' && c >= 0) ? 1 : 0;
	}

	@Override
	protected int isEnd(Scanner scanner) {
		int i = 0;
		while(true) {
			int c = scanner.peek(i);
			// Returns how many characters precede the stop, so "ab-" gives 2.
			if(c == '>' || c == '-' || c < 0)
				return i;
			i++;
		}
	}

}
