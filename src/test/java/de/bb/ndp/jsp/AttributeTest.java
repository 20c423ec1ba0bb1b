/*
 * Builds a small grammar from the Attribute and WhiteSpaces partitioners and checks that each
 * attribute ends after its value. Because of that, the closing > of the tag and a following
 * comment are still recognized.
 */
package de.bb.ndp.jsp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Parts;
import de.bb.ndp.Scanner;
import de.bb.ndp.Sequence;
import de.bb.ndp.WhiteSpaces;

/**
 * A caller's own grammar built from the attribute blocks.
 */
public class AttributeTest {

  static class Tag extends Sequence {
    Tag() {
      super("<", ">", "tag");
      addElement(new Partitioner("t", "", "name"), true, false);
      addElement(WhiteSpaces.getInstance(), false, false);
      addElement(Attribute.getInstance(), false, true);
    }
  }

  static class Root extends Alternative {
    Root() {
      super("text");
      addChild(new Tag());
      addChild(new Partitioner("/*", "*/", "comment"));
    }

    /**
     * Reports an end of zero length only when no character is left. -1 means the current position
     * is not an end.
     */
    protected int isEnd(final Scanner s) {
      return s.peek() < 0 ? 0 : -1;
    }
  }

  @Test
  public void attributesEndAfterTheirValue() {
    // Spaces on either side of = become separate white_space parts. Both double and single quotes
    // give a jsp_attribute_value.
    assertEquals("text[x] tag[<] name[t] white_space[ ] xml_attribute_name[a] xml_eq[=]"
        + " jsp_attribute_value[\"1\"] white_space[ ] xml_attribute_name[b] white_space[ ] xml_eq[=]"
        + " white_space[ ] jsp_attribute_value['2'] tag[>] text[y] comment[/* c */] text[z]",
        Parts.parse("x<t a=\"1\" b = '2'>y/* c */z", new Root()));
    // an unquoted value still lets the tag end
    assertEquals("tag[<] name[t] white_space[ ] xml_attribute_name[c] xml_eq[=]"
        + " xml_attribute_name[3] tag[>] comment[/* d */]",
        Parts.parse("<t c=3>/* d */", new Root()));
  }
}
