/*
 * Singleton strict alternative with empty delimiters that chooses between a single-quoted and a
 * double-quoted attribute value. Attribute uses it after the equals sign.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.StrictAlternative;

public class AttributeValue extends StrictAlternative {

  public static final String TYPE = "xml_attribute_value";

  private AttributeValue() {
    super("", "", TYPE);
  }

  private void initChildren() {
    addChild(new AttrValue("'"));
    addChild(new AttrValue("\""));
  }

  private static AttributeValue instance;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new AttributeValue();
    instance.initChildren();
    return instance;
  }

}
