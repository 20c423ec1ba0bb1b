/*
 * Singleton for tags from "<jsp:" to '>', whose inner parts are runtime-expression and plain
 * attribute values in both quote styles.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;

public class StandardAction extends Alternative {

  public static final String TYPE = "jsp_standard_action";

  private StandardAction() {
    super("<jsp:", ">", TYPE);
  }

  private void initChildren() {
    addChild(new RtAttrValue("'"));
    addChild(new RtAttrValue("\""));
    addChild(new AttrValue("'"));
    addChild(new AttrValue("\""));
  }

  private static StandardAction instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new StandardAction();
    instance.initChildren();
    return instance;
  }

}
