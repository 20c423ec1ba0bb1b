/*
 * Singleton alternative for an expression delimited by "${" and "}", whose inner parts can be
 * single- or double-quoted ElString parts.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;

public class ElExpression extends Alternative {

  public static final String TYPE = "jsp_el_expression";

  private ElExpression() {
    super("${", "}", TYPE);
  }

  private void initChildren() {
    addChild(new ElString("'"));
    addChild(new ElString("\""));
  }

  private static ElExpression instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new ElExpression();
    instance.initChildren();
    return instance;
  }

}
