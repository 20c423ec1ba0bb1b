package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

/**
 * Javadoc comment inside scriptlet code.
 */
public class JavaDoc extends Partitioner {
  public static final String TYPE = "java_javadoc_comment";

  JavaDoc() {
    super("/**", "*/", TYPE);
  }

  /**
   * Also ends before a closing scriptlet tag.
   * 
   * @see de.bb.ndp.Partitioner#isEnd(de.bb.ndp.Scanner)
   */
  protected int isEnd(final Scanner s) {
    // Returning 0 ends the part here without consuming "%>", so the scriptlet can still close.
    if (s.peek() == '%' && s.peek(1) == '>') {
      return 0;
    }
    return super.isEnd(s);
  }
}
