/*
 * Partitioner for a plain HTML tag from "<" to ">", whose inner parts are JSP constructs and
 * quoted attribute values. After a script or style start tag, parsePart continues with the shared
 * HtmlCData partitioner that the constructor registers. The body up to the next "</" then becomes
 * a cdata part placed beside the tag.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Part;
import de.bb.ndp.Scanner;

public class HtmlTag extends Alternative {

  /**
   * One instance shared by all HtmlTag objects.
   */
  private static HtmlCData cdata = new HtmlCData();

  public static final String TYPE = "html_tag";

  public HtmlTag() {
    super("<", ">", TYPE);
    register(cdata);
    addChild(new JspComment());
    addChild(TagDirective.getInstance());
    addChild(JspDeclaration.getInstance());
    addChild(JspExpression.getInstance());
    addChild(JspScriptlet.getInstance());
    addChild(StandardAction.getInstance());
    addChild(CustomAction.getInstance());
    addChild(new HtmlAttrValue("'"));
    addChild(new HtmlAttrValue("\""));
  }

  // after a <script> or <style> tag the content is parsed as cdata
  public boolean parsePart(final Part thisPart, final Scanner input) {
    if (!super.parsePart(thisPart, input)) {
      return false;
    }
    final int len = thisPart.getLength();
    // Tags shorter than seven chars cannot be "<style>" or a script tag, so they never start
    // cdata.
    if (len < 7) {
      return true;
    }
    // A '/' two chars back marks a self-closing tag such as <script/>, which has no body.
    if (input.peek(-2) == '/') {
      return true;
    }
    // At most eight chars are lowercased, enough for "<script" plus the char after it, so SCRIPT
    // and Script match too.
    final String prefix =
                        input.get(thisPart.getAbsOffset(), len > 8 ? 8 : len).toLowerCase();
    if (prefix.startsWith("<script")) {
      final char after = prefix.charAt(7);
      // The name must end at '>' or at a char up to ' '. "<scripts>" has 's' there and stays an
      // ordinary tag, while "<script src=...>" has a space and starts cdata.
      if (after != '>' && after > ' ') {
        return true;
      }
      final Part child = cdata.resolve(input);
      // The cdata part becomes the next sibling of the tag under the tag's parent, not a child of
      // the tag.
      thisPart.getParent().append(child);
      // The script branch returns true whatever the cdata parse yields; the style path below
      // returns the cdata parse result.
      cdata.parsePart(child, input);
      return true;
    } else if (prefix.startsWith("<style")) {
      final char after = prefix.charAt(6);
      if (after != '>' && after > ' ') {
        return true;
      }
    } else {
      return true;
    }
    final Part child = cdata.resolve(input);
    thisPart.getParent().append(child);
    return cdata.parsePart(child, input);
  }

}
