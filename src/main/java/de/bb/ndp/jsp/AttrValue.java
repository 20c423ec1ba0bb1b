/*
 * Quoted attribute value bounded by the same quote on both sides, with QuotedString's backslash
 * escape check.
 */
package de.bb.ndp.jsp;

public class AttrValue extends QuotedString {

  public static final String TYPE = "jsp_attribute_value";

  public AttrValue(final String quote) {
    super(quote, TYPE);
  }

}
