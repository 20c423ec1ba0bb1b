/*
 * Singleton partitioner for the equals sign between attribute name and value, built with "=" as
 * start and an empty end.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

public class Eq extends Partitioner {

  public static final String TYPE = "xml_eq";

  protected Eq() {
    super("=", "", TYPE);
  }

  private static Eq instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new Eq();
    return instance;
  }

}
