/*
 * Lazily creates and caches one JavaCode partitioner for the "<%=" opener. It runs init only on
 * the first request.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

class JspExpression extends JavaCode {
	
	private static JspExpression instance;
	
	public static Partitioner getInstance() {
		if(instance != null)
			return instance;
		instance = new JspExpression();
		instance.init();
		return instance;
	}

	private JspExpression() {
		super("<%=");
	}
}
