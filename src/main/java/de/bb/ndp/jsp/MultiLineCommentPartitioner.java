package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

class MultiLineCommentPartitioner extends Partitioner {

	MultiLineCommentPartitioner() {
		super("/**/", "", "java_multi_line_comment");
	}

}
