/*
 * Singleton partitioner that matches a run of chars at or below the space char, including tabs and
 * line breaks, and consumes it as one complete part.
 */
package de.bb.ndp;

public class WhiteSpaces extends Partitioner {

  public static final String TYPE = "white_space";

  private WhiteSpaces() {
    super(TYPE);
  }

  private static WhiteSpaces instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new WhiteSpaces();
    return instance;
  }

  /**
   * Measures the run without consuming it, because mark and reset restore the scanner. Returns the
   * run length, or -1 when the next char is not white space or the input has ended.
   */
  protected int isBegin(final Scanner s) {
    int index = 0;
    s.mark();
    int c;
    while ((c = s.peek()) >= 0 && c <= ' ') {
      index++;
      s.read();
    }
    s.reset();
    if (index == 0) {
      return -1;
    }
    return index;
  }

  public boolean parsePart(final Part part, final Scanner input) {
    final int length = isBegin(input);
    if (length > 0) {
      part.grow(length);
      input.move(length);
      part.complete = true;
      return true;
    }
    return false;
  }
}
