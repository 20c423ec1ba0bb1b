/*
 * Singleton for directives from "<%@" to "%>", whose inner parts are single- and double-quoted
 * attribute values. The nested PageSequence describes the keyword "page" followed by white space
 * and attributes. DirectiveAlternative chooses between that sequence and the "taglib" and
 * "include" keywords, and those keyword partitioners carry the directive type.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Sequence;
import de.bb.ndp.WhiteSpaces;

public class PageDirective extends Alternative {
  /**
   * Sequence starting at "page": the white space element has addElement's first flag set, and the
   * attribute element has its second.
   */
  static class PageSequence extends Sequence {
    PageSequence() {
      super("page", "", TYPE);
      addElement(WhiteSpaces.getInstance(), true, false);
      addElement(Attribute.getInstance(), false, true);
    }
  }

  static class DirectiveAlternative extends Alternative {

    DirectiveAlternative() {
      super("", "", "jsp_directivex");
      addChild(new PageSequence());
      addChild(new Partitioner("taglib", "", TYPE));
      addChild(new Partitioner("include", "", TYPE));
    }
  }

  public static final String TYPE = "jsp_directive";

  private PageDirective() {
    super("<%@", "%>", TYPE);
  }

  private void initChildren() {
    addChild(new AttrValue("'"));
    addChild(new AttrValue("\""));
  }

  private static PageDirective instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new PageDirective();
    instance.initChildren();
    return instance;
  }

}
