/*
 * Builds an Alternative of type jsp_text whose children are the JSP partitioners for comments,
 * directives, declarations, expressions, scriptlets, EL expressions and standard and custom
 * actions.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;

public class TagFile extends Alternative {

	public static final String TYPE = "jsp_text";

	public TagFile() {
		super(TYPE);
		// Each TagFile builds its own JspComment, while the other children are shared singletons.
		addChild(new JspComment());
		addChild(TagDirective.getInstance());
		addChild(JspDeclaration.getInstance());
		addChild(JspExpression.getInstance());
		// The longer openers "<%@", "<%!" and "<%=" are added before the plain "<%" scriptlet.
		addChild(JspScriptlet.getInstance());
		addChild(ElExpression.getInstance());
		addChild(StandardAction.getInstance());
		addChild(CustomAction.getInstance());
	}
}
