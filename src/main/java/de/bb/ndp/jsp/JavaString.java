package de.bb.ndp.jsp;

import de.bb.ndp.Scanner;

/**
 * Double-quoted Java string literal.
 */
public class JavaString extends QuotedString {
  public static final String TYPE = "java_string";

  protected int isEnd(final Scanner s) {
    final int c = s.peek();
    if (c == '%' && s.peek(1) == '>') {
      // break. Could be a jsp scriptlet not closed by '"'
      return 0;
    }
    // End of input peeks as a negative value, which is below 32, so the string ends there too.
    if (c < 32 && c != 9) {
      // break at a control character other than tab
      return 0;
    }
    return super.isEnd(s);
  }

  JavaString() {
    super("\"", TYPE);
  }
}
