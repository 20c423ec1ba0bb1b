/*
 * Singleton for a "--" ... "--" section inside an HTML comment, with JSP constructs as inner
 * parts.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class HtmlCommentElement extends Alternative {

  public static final String TYPE = "html_comment";

  private HtmlCommentElement() {
    super("--", "--", TYPE);
  }

  private void initChildren() {
    addChild(new JspComment());
    addChild(TagDirective.getInstance());
    addChild(JspDeclaration.getInstance());
    addChild(JspExpression.getInstance());
    addChild(JspScriptlet.getInstance());
    addChild(StandardAction.getInstance());
    addChild(CustomAction.getInstance());
  }

  /**
   * Requires the inherited end match to cover at least two chars, then extends it over following
   * chars up to ' ' until a printable char or the end of input. Example: for "-- \n>" the match
   * grows from 2 to 4, so the space and newline belong to this part and '>' comes next.
   */
  protected int isEnd(final Scanner s) {
    final int len = super.isEnd(s);
    if (len < 2) {
      return -1; // no end
    }
    // include trailing white space
    int i = len;
    while (true) {
      final int next = s.peek(i);
      if (next < 0 || next > ' ') {
        break;
      }
      i++;
    }
    return i;
  }

  private static HtmlCommentElement instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new HtmlCommentElement();
    instance.initChildren();
    return instance;
  }

}
