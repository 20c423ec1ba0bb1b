package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Scanner;

/**
 * Quoted text in which the same quote string opens and closes.
 */
public class QuotedString extends Alternative {

  public QuotedString(final String start, final String type) {
    super(start, start, type);
  }

  // the end quote only counts if it is not escaped by an odd number of backslashes
  protected int isEnd(final Scanner s) {
    final int ret = super.isEnd(s);
    if (ret < 0) {
      return -1;
    }
    // Counts the backslashes right before the quote; -i is that count plus one. Example: \" gives
    // -i = 2, so the quote is escaped; \\" gives 3, so it ends.
    int i = -1;
    while (s.peek(i) == '\\') {
      i--;
    }
    return ((-i) % 2 == 1) ? ret : -1;
  }

}
