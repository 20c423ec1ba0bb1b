package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

/**
 * Java line comment inside scriptlet code.
 */
public class SingleLineComment extends Partitioner {

  public static final String TYPE = "java_single_line_comment";

  protected int isEnd(final Scanner s) {
    final int c = s.peek();
    if (c == '%' && s.peek(1) == '>') {
      // break. Could be a jsp scriptlet not closed by '\n'!
      return 0;
    }
    // Returning 0 leaves the newline unconsumed. End of input peeks below 32 as well.
    if (c < 32 && c != 9) {
      // end of line or other control character
      return 0;
    }
    return -1;
  }

  SingleLineComment() {
    super("//", "", TYPE);
  }
}
