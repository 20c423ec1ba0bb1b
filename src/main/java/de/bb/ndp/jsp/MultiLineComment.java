package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class MultiLineComment extends Partitioner {

  public static final String TYPE = "java_multi_line_comment";

  MultiLineComment() {
    super("/*", "*/", TYPE);
  }

  /**
   * @see de.bb.ndp.Partitioner#isEnd(de.bb.ndp.Scanner)
   */
  protected int isEnd(final Scanner s) {
    // "%>" also ends the comment, with an end of zero length, so a comment left open does not run
    // past the closing scriptlet tag.
    if (s.peek() == '%' && s.peek(1) == '>') {
      return 0;
    }
    return super.isEnd(s);
  }
}
