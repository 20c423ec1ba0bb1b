/*
 * Treats tags of the form <prefix:name, or the closing form </prefix:name, as custom actions, with
 * quoted and runtime-expression attribute values as inner parts. isHtml classifies the tag, and
 * both isBegin and resolve reject anything it calls HTML, so such tags are left to other
 * partitioners.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Part;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class CustomAction extends Alternative {

  public static final String TYPE = "jsp_custom_action";

  protected CustomAction() {
    super("<", ">", TYPE);
  }

  protected void init() {
    addChild(new RtAttrValue("'"));
    addChild(new RtAttrValue("\""));
    addChild(new AttrValue("'"));
    addChild(new AttrValue("\""));
  }

  // a custom action looks like <prefix:name or </prefix:name
  protected boolean isHtml(final Scanner s) {
    // Steps over '<' and an optional '/', then requires a word followed directly by ':'. Example:
    // "<c:out" gives the word "c" with ':' next, so it is a custom action; "<div>" gives "div"
    // followed by '>', so it counts as HTML. reset puts the scanner back either way.
    s.mark();
    s.read();
    if (s.peek() == '/') {
      s.read();
    }
    final String word = s.nextWord();
    final boolean ret = (word == null || s.peek() != ':');
    s.reset();
    return ret;
  }

  protected int isBegin(final Scanner s) {
    if (isHtml(s)) {
      return -1;
    }
    return super.isBegin(s);
  }

  public Part resolve(final Scanner input) {
    if (isHtml(input)) {
      return null;
    }
    return super.resolve(input);
  }

  private static CustomAction instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new CustomAction();
    instance.init();
    return instance;
  }

}
