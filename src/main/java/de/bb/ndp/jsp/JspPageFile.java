/*
 * Top-level partitioner for a whole JSP page, with no delimiters and an end only at the end of
 * input. Its children cover JSP comments, directives, declarations, expressions, scriptlets and
 * actions, HTML comments and tags, "<?" ... "?>" headers and "<!" ... ">" definitions.
 * CustomActionOrTag also routes plain tags to its own HtmlTag.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class JspPageFile extends Alternative {
  public static final String TYPE = "jsp_text";

  public JspPageFile() {
    super(TYPE);
    addChild(new JspComment());
    addChild(PageDirective.getInstance());
    addChild(JspDeclaration.getInstance());
    addChild(JspExpression.getInstance());
    addChild(JspScriptlet.getInstance());
    addChild(StandardAction.getInstance());
    addChild(CustomActionOrTag.getInstance());
    addChild(HtmlComment.getInstance());
    addChild(new HtmlTag());
    addChild(new Partitioner("<?", "?>", "xml_header"));
    addChild(new Partitioner("<!", ">", "xml_definition"));
  }

  /**
   * Only the end of input, seen as a negative peek, ends the page, with an end of zero length.
   */
  protected int isEnd(final Scanner s) {
    // end of file
    if (s.peek() < 0) {
      return 0;
    }
    return -1;
  }
}
