/*
 * Holds the type string for parts that mark syntax errors, as used by RtAttrValue and HtmlComment.
 */
package de.bb.ndp.jsp;

public interface SyntaxError {
  final String TYPE = "syntax_error";
}
