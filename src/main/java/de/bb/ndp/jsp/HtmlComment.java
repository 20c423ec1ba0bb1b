/*
 * Singleton for HTML comments starting "<!--", and for the empty "<!>", whose inner parts are JSP
 * constructs, "--" sections and text typed as syntax errors. isBegin narrows the inherited "<!"
 * match. When that fails, resolve falls back to a plain xml_definition partitioner, so other "<!"
 * forms such as a doctype still yield a part.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Part;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class HtmlComment extends Alternative {

  /**
   * Fallback for "<!" ... ">" constructs that are not comments.
   */
  private static final Partitioner commentDefinition = new Partitioner("<!", ">", "xml_definition");

  public static final String TYPE = "html_comment";

  private HtmlComment() {
    super("<!", ">", TYPE);
  }

  private void initChildren() {
    addChild(new JspComment());
    addChild(TagDirective.getInstance());
    addChild(JspDeclaration.getInstance());
    addChild(JspExpression.getInstance());
    addChild(JspScriptlet.getInstance());
    addChild(StandardAction.getInstance());
    addChild(CustomAction.getInstance());
    addChild(HtmlCommentElement.getInstance());
    addChild(new TextPartitioner(SyntaxError.TYPE));
  }

  @Override
  protected int isBegin(final Scanner s) {
    final int len = super.isBegin(s);
    // Any result other than the two chars of "<!", whether no match or another length, is passed
    // on unchanged.
    if (len != 2) {
      return len;
    }
    final int next2 = s.peek(2);
    // Example: "<!-- x -->" has '-' at offsets 2 and 3 and is accepted; "<!DOCTYPE html>" has 'D'
    // at offset 2 and is rejected.
    if (next2 == '>' || (next2 == '-' && s.peek(3) == '-')) {
      return len;
    }
    return -1;
  }

  public Part resolve(final Scanner s) {
    if (isBegin(s) > 0) {
      // part inside comment
      return super.resolve(s);
    }
    // comment without inside text
    return commentDefinition.resolve(s);
  }

  private static HtmlComment instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new HtmlComment();
    instance.initChildren();
    return instance;
  }

}
