package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

class EmptyMultiLineComment extends Partitioner {

	EmptyMultiLineComment() {
		super("/**/", "", "java_multi_line_comment");
	}

}
