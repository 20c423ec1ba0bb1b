/*
 * Base for code sections that start with the given opener and end at "%>", with Java strings, line
 * and block comments, and Javadoc as inner parts. Nothing is added until init is called.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;

public class JavaCode extends Alternative {

  public static final String TYPE = "java_code";

  protected JavaCode(final String start) {
    super(start, "%>", TYPE);
  }

  protected void init() {
    addChild(new JavaString());
    addChild(new SingleLineComment());
    addChild(new MultiLineComment());
    addChild(new EmptyMultiLineComment());
    addChild(new JavaDoc());
  }
}
