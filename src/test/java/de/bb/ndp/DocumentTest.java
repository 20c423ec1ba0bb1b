package de.bb.ndp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Point;

import org.junit.Test;

import de.bb.ndp.jsp.JspPageFile;

public class DocumentTest {

  @Test
  public void modifyReparsesAndReturnsTheChangedRange() {
    final Document doc = new Document("ab<b>cd</b>ef<i>gh</i>");
    doc.setPartitioner(new JspPageFile());
    // from the last unchanged part before the edit to the first unchanged part after it
    assertEquals(new PartInfo(2, 11, "html_tag"), doc.modify(6, 0, "xx"));
    assertEquals("jsp_text[ab] html_tag[<b>] jsp_text[cxxd] html_tag[</b>] jsp_text[ef]"
        + " html_tag[<i>] jsp_text[gh] html_tag[</i>]", Parts.of(doc));
    // a change in the first part reports the whole document
    assertEquals(new PartInfo(0, 21, "jsp_text"), doc.modify(2, 3, null));
    assertEquals("jsp_text[abcxxd] html_tag[</b>] jsp_text[ef] html_tag[<i>] jsp_text[gh]"
        + " html_tag[</i>]", Parts.of(doc));

    final Document plain = new Document("abc");
    assertNull(plain.modify(1, 1, "XY"));
    assertEquals("aXYc", plain.get(0, plain.getLength()));
  }

  @Test
  public void positionQueries() {
    final Document doc = new Document("ab<b>cd</b>ef <a href='x'>");
    doc.setPartitioner(new JspPageFile());
    assertEquals("html_attribute_value", doc.getPartAt(23).getContentType());
    final Part root = doc.getPartAt(0);
    assertEquals("jsp_text", root.getContentType());
    // the text between the two tags around pos 6
    assertEquals(new Point(5, 7), root.getRange(6));
    final Part tag = doc.getPartAt(15);
    assertEquals("html_tag", tag.getContentType());
    assertEquals(new Point(14, 22), tag.getRange(15));
    assertEquals(new Point(25, 26), tag.getRange(25));
    assertEquals(7, doc.getPartInfoIndex(25));
    assertEquals(8, doc.getPartInfoIndex(26));

    final Document open = new Document("a<% x");
    open.setPartitioner(new JspPageFile());
    // an unclosed part owns the position just past its end
    assertEquals("java_code", open.getPartAt(5).getContentType());
    assertEquals(2, open.getPartInfoIndex(5));
  }

  @Test
  public void contentIsParsedByTheContentPartitioner() {
    final Alternative words = new Alternative("words") {
      {
        addChild(new Partitioner("[", "]", "b"));
      }
    };
    final Alternative page = new Alternative("page") {
      {
        addChild(new Partitioner("<", ">", "tag"));
        setContentPart(words);
      }
    };
    final Document doc = new Document("a<x>[b]c");
    doc.setPartitioner(page);
    page.parseContent(new Scanner(doc));
    // the content "a[b]c" has the tag removed; its "[b]" is a child of the content partitioner
    assertEquals("b", page.content.findPart(2).getContentType());
  }
}
