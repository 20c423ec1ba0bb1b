/*
 * Singleton partitioner that takes an attribute name as the scanner's next word.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Part;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class AttributeName extends Partitioner {

  public static final String TYPE = "xml_attribute_name";

  protected AttributeName() {
    super(TYPE);
  }

  private static AttributeName instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new AttributeName();
    return instance;
  }

  /**
   * Peeks the word between mark and reset, so nothing is consumed. A missing word gives -1;
   * otherwise the result is the word length.
   */
  protected int isBegin(final Scanner s) {
    s.mark();
    final String word = s.nextWord();
    s.reset();
    if (word == null) {
      return -1;
    }
    return word.length();
  }

  /**
   * Unlike isBegin, this consumes the word and grows the part by its length. The part counts as
   * complete only for a non-empty word.
   */
  public boolean parsePart(final Part part, final Scanner input) {
    final String word = input.nextWord();
    part.grow(word.length());
    part.complete = word.length() > 0;
    return part.complete;
  }
}
