/*
 * Singleton sequence for a name=value attribute: a name, an equals sign and a value, each followed
 * by optional white space. addElement's first flag is set only for the three tokens, never for the
 * white space. The instance is built in two steps, construction then init, and every element it
 * uses is a shared singleton.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.Sequence;
import de.bb.ndp.WhiteSpaces;

public class Attribute extends Sequence {

  public static final String TYPE = "xml_attribute";

  protected Attribute() {
    super("", "", TYPE);
  }

  protected void init() {
    addElement(AttributeName.getInstance(), true, false);
    addElement(WhiteSpaces.getInstance(), false, false);
    addElement(Eq.getInstance(), true, false);
    addElement(WhiteSpaces.getInstance(), false, false);
    addElement(AttributeValue.getInstance(), true, false);
    addElement(WhiteSpaces.getInstance(), false, false);
  }

  private static Attribute instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new Attribute();
    instance.init();
    return instance;
  }

}
