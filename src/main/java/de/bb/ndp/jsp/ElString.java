/*
 * Quoted string inside an expression, ended by its own quote unless that quote is
 * backslash-escaped.
 */
package de.bb.ndp.jsp;

public class ElString extends QuotedString {

  public static final String TYPE = "jsp_el_string";

  public ElString(final String quote) {
    super(quote, TYPE);
  }

}
