/*
 * Partitioner without delimiters for the body of script and style elements; only the JSP
 * constructs added as children are split out as separate parts.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Scanner;

public class HtmlCData extends Alternative {

  public static final String TYPE = "html_cdata";

  protected HtmlCData() {
    super(TYPE);
    addChild(new JspComment());
    addChild(PageDirective.getInstance());
    addChild(JspDeclaration.getInstance());
    addChild(JspExpression.getInstance());
    addChild(JspScriptlet.getInstance());
    addChild(StandardAction.getInstance());
    addChild(CustomAction.getInstance());
  }

  /**
   * Returns 0, an end match of zero length, so the "</" of the closing tag stays out of this part.
   * Returns -1 when there is no end here.
   */
  protected int isEnd(final Scanner s) {
    // end of file
    if (s.peek() < 0) {
      return 0;
    }
    if (s.peek() == '<' && s.peek(1) == '/') {
      return 0;
    }
    return -1;
  }
}
