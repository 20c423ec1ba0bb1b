/*
 * Quoted HTML attribute value, ended by its own unescaped quote. The JSP comments, directives,
 * declarations, expressions, scriptlets and actions that may appear inside the quotes are added as
 * its children.
 */
package de.bb.ndp.jsp;

public class HtmlAttrValue extends QuotedString {

  public static final String TYPE = "html_attribute_value";

  HtmlAttrValue(final String quote) {
    super(quote, TYPE);
    addChild(new JspComment());
    addChild(TagDirective.getInstance());
    addChild(JspDeclaration.getInstance());
    addChild(JspExpression.getInstance());
    addChild(JspScriptlet.getInstance());
    addChild(StandardAction.getInstance());
    addChild(CustomAction.getInstance());
  }
}
