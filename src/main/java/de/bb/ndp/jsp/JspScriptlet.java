/*
 * Lazily creates and caches one JavaCode partitioner for the "<%" opener. It runs init only on the
 * first request.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

class JspScriptlet extends JavaCode {
	private static JspScriptlet instance;

	public static Partitioner getInstance() {
		if(instance != null)
			return instance;
		instance = new JspScriptlet();
		instance.init();
		return instance;
	}

	private JspScriptlet() {
		super("<%");
	}
}
