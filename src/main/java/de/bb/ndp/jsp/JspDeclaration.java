/*
 * Lazily creates and caches one JavaCode partitioner for the "<%!" opener. It runs init only on
 * the first request.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

class JspDeclaration extends JavaCode {

	private static JspDeclaration instance;

	public static Partitioner getInstance() {
		if (instance != null)
			return instance;
		instance = new JspDeclaration();
		// init runs only when the instance is first created, and later calls return the cached
		// object.
		instance.init();
		return instance;
	}

	private JspDeclaration() {
		super("<%!");
	}
}
