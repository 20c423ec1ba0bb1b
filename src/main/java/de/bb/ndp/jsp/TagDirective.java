/*
 * Lazily creates and caches one Sequence partitioner of type jsp_directive, built from "<%@" and
 * "%>".
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;
import de.bb.ndp.Sequence;

public class TagDirective extends Sequence {

	public static final String TYPE = "jsp_directive";
	private static TagDirective instance;
	
	public static Partitioner getInstance() {
		if(instance != null)
			return instance;
		instance = new TagDirective();
		// initialize has an empty body, so the instance holds only what the constructor set.
		instance.initialize();
		return instance;
	}
	
	private TagDirective() {
		super("<%@", "%>", TYPE);
	}

	private void initialize() {
	}
}
