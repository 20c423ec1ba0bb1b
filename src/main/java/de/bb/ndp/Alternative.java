package de.bb.ndp;

/**
 * Alternative detects between alternative partitioners by their begin chars.
 * The child with the longest matching begin is used. A child without begin is the default.
 * 
 *
 */
public abstract class Alternative extends Partitioner {

	private int nextId = 1;
	/** the childrens are stored in a trie */
	protected Trie children = new Trie();

	protected Alternative(String type) {
		super(type);
	}

	protected Alternative(String begin, String end, String type) {
		super(begin, end, type);
	}

	/**
	 * detect one of the children. The child with the longest matching begin is used.
	 * @return null=no match, otherwise on matching Partitioner
	 */
	protected Partitioner detect(Scanner scanner) {
		// The trie root holds the child added without begin, so it is the fallback when no longer
		// begin matches.
		Partitioner p = (Partitioner) children.getObject();
		scanner.mark();
		try {
			// Steps through the trie one char at a time; each node carrying a child replaces the
			// earlier pick, so the longest matching begin wins.
			for (Trie st = children; st != null;) {
				st = st.step(scanner.read());
				Object o;
				if (st != null && (o = st.getObject()) != null) 
					p = (Partitioner) o;
			}
		} finally {
			// The reset in finally puts the scanner back to the mark, so detection never consumes
			// input.
			scanner.reset();
		}
		if (p == null) 
			return null;
		Part part = p.resolve(scanner);  // resolve without parsing the children
		if (part == null) 
			return null;
		return part.partitioner;
	}

	/**
	 * register a partitioner with begin text prefixes.
	 * the partitioner is stored in a trie for quick access.
	 */
	protected void addChild(Partitioner p) {
		register(p);
		Trie st = children;
		// A child without begin is stored on the trie root itself and becomes the default.
		if (p.begin != null)
			st = st.insert(p.begin, nextId);
		if (st != null) {
			st.setObject(p);
			nextId++;
		}
	}
	/** set the child that knows the content */
	protected void setContentPart(Partitioner p) {
		this.contentPartitioner = p;
	}
	/**
	 * check if the partitioner begins here
	 * @return 0=yes, -1 means no
	 */ 
	protected int isBegin(Scanner scanner) {
		// Without its own begin, this part begins wherever a child is detected, with nothing to
		// skip.
		if (begin != null) 
			return super.isBegin(scanner);
		Partitioner p = detect(scanner);
		return p==null ? -1 : 0;
	}
}
