package de.bb.ndp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Partitioner parses parts from an input stream
 * containing an abstract part of a document (subroutine or rule).
 * Parts have start and end sequences. Nested parts can be resolved
 * by a sequence of alterantive subroutines or sequentially in 
 * a defined structure.
 *
 */
public class Partitioner {
	private static final boolean ENABLED = false;
	/** string containing begin of part */
	protected char[] begin;
	/** string containing end of part */
	protected char[] end;
	/** flattened part infos */
	protected ArrayList partInfos;
	/** internal part tree */
	protected Part root;
	/** content-type of part */
	protected String type;
	/** for alternative only: a Part containing the text without
	 * nested parts. This part is removed and the content
	 * of the remaining document is parsed
	 */
	protected Part content;
	
	/** partitioner for content */
	protected Partitioner contentPartitioner;
	/** set of all registered subpartitioners.
	 * registered partitioners are known by this partitioner.
	 * they are returned by getTypes() */
	private HashSet registered = new HashSet();

	/** constructor for nameless part */
	public Partitioner(String type) {
		this.type = type;
	}

	/** constructor with begin/end */
	public Partitioner(String begin, String end, String type) {
		this.type = type;
		this.begin = new char[begin.length()];
		begin.getChars(0, this.begin.length, this.begin, 0);
		this.end = new char[end.length()];
		end.getChars(0, this.end.length, this.end, 0);
	}

	/** detects a part */
	protected Partitioner detect(Scanner scanner) {
		return null;
	}
	/** dump parts. only for debug */
	protected void dump(Scanner s) {
		if (root != null)
			root.dump(s);
	}
	/** flatten hierarchical part list. called after parsing */
	protected void flatten() {
		partInfos = new ArrayList();
		root.flattenTo(0, partInfos);
	}
	/** get Part at a given position. the smallest part is found. */
	protected Part getPartAt(int pos) {
		if (root == null)
			return null;
		return root.findPart(pos);
	}
	/** get PartInfo at a given index */
	public PartInfo getPartInfo(int index) {
		if (index < partInfos.size())
			return (PartInfo) partInfos.get(index);
		return null;
	}
	/** get Part info at a given offset */
	protected int getPartInfoIndex(int pos) {
		// Finds the last info whose offset is at most pos by halving power-of-two steps; the list
		// must be sorted by offset. With 5 infos the first step is 4.
		int j = 1;
		// find step near end that fits in flattened list
		while (j+j < partInfos.size())
			j *= 2;
		int i = 0;
		while (j>0) {
			if (i+j < partInfos.size()) {
				PartInfo p = (PartInfo) partInfos.get(i + j);
				if (p.getOffset() <= pos)
					i += j;
			}
			j /= 2;
		}
		if (i < partInfos.size()) {
			PartInfo p = (PartInfo) partInfos.get(i);
			// A pos past the end of the found info gives size(), which also comes back for an
			// empty list.
			if ((p.getOffset()+p.getLength()) <= pos)
				return partInfos.size();
		}
		return i;
	}
	/** get content type of this part */
	public String getType() {
		return type;
	}
	/** get array of types that are used or can occur in this part */
	public String[] getTypes() {
		HashSet reachable = new HashSet();
		// The reachable set stops cycles among registered partitioners; duplicate types collapse
		// in typeSet.
		collectReachable(reachable, this);
		HashSet typeSet = new HashSet();
		Iterator it = reachable.iterator();
		while (it.hasNext()) {
			Partitioner p = (Partitioner) it.next();
			typeSet.add(p.type);
		}
		return (String[]) typeSet.toArray(new String[0]);
	}
	/** collect recursive all reachable register Partitioners */
	private void collectReachable(HashSet reachable, Partitioner start) {
		if (reachable.contains(start))
			return;
		reachable.add(start);
		Iterator it = start.registered.iterator();
		while (it.hasNext()) {
			Partitioner p = (Partitioner) it.next();
			collectReachable(reachable, p);
		}
	}
	/**
	 * check if the partitioner begins here
	 * @return 0=yes, -1=no otherwise number of document chars
	 * that must be skipped to accept partitioner
	 */
	protected int isBegin(Scanner scanner) {
		// With no begin, match returns -1, so a plain partitioner never begins by itself.
		return scanner.match(begin);
	}
	/**
	 * return true if end of part 
	 * @return -1=no, otherwise number of end sequence characters
	 * that should be skipped.
	 */
	protected int isEnd(Scanner scanner) {
		return scanner.match(end);
	}
	/** called from document when it is modified. The partitioner regions
	 * containing the change are reparsed */
	protected PartInfo modify(Document d, int pos, int len, int replLen) {
		Scanner scanner = new Scanner(d);
		// The whole document is reparsed from its start; pos and replLen only narrow the reported
		// range.
		root = resolve(scanner);
		parsePart(root, scanner);
		ArrayList old = partInfos;
		flatten();
		// compare old with new partInfos and compute change
		int minSize = Math.min(partInfos.size(),	old.size());
		PartInfo ph = null;
		// ph becomes the last leading info that is equal in both lists and ends before pos.
		for (int i=0; i<minSize; i++) {
			PartInfo p0 = (PartInfo) old.get(i);
			PartInfo p1 = (PartInfo) partInfos.get(i);
			if (!p0.equals(p1) || (p1.getOffset()+p1.getLength()) >= pos) 
				break;
			ph = p1;
		}
		PartInfo pi = null;
		if (ph != null) {
			int i1 = partInfos.size() - 1;
			int i0 = old.size() - 1;
			// Matches the tails backwards on length and type, stopping at infos that start before
			// the end of the inserted text.
			while (i1 >= 0 && i0 >= 0) {
				PartInfo p0 = (PartInfo) old.get(i0);
				PartInfo p1 = (PartInfo) partInfos.get(i1);
				if (p0.getLength() == p1.getLength()
						&& p0.getType() == p1.getType()) {
					if (p1.getOffset() < pos + replLen)
						break;
					pi = p1;
					if (p1 == ph)
						break;
				} else 
					break;
				i0--;
				i1--;
			}
			if (pi != null) {
				// Reported range runs from ph's start to the end of pi: ph at 0 and pi at (20,4)
				// give (0,24).
				int l = pi.getOffset() - ph.getOffset() + pi.getLength();
				pi = new PartInfo(ph.getOffset(), l, ph.getType());
			} else {
				// With no unchanged tail, the range runs from ph to the end of root.
				int l = root.getAbsOffset() - ph.getOffset() + root.getLength();
				pi = new PartInfo(ph.getOffset(), l, ph.getType());
			}
		} else 
			pi = new PartInfo(root.getAbsOffset(), root.getLength(), 
					root.getContentType());
		return pi;
	}
	/** parse beginning at scanners current offset. Called from document. */
	protected final boolean parse(Scanner scanner) {
		root = resolve(scanner);
		return parsePart(root, scanner);
	}
	/**
	 * collect the part until the end sequence is met.
	 * @param scanner
	 * @return number of collected chars
	 */
	protected int collectPart(Part p, Scanner scanner) {
		int n = 0;
		// For a fresh part the begin sequence is counted into its length; a -1 from isBegin is
		// ignored and collection starts at once.
		if (p.length == 0) {
			n = isBegin(scanner);
			if (n == 0)
				return 0;
			else if (n > 0) 
				scanner.move(n);
			else 
				n = 0;
		}
		while (true) {
			// The end check comes before child detection, so an end sequence wins over a child
			// begin at the same spot.
			int e = isEnd(scanner);
			if (e>=0) {
				p.complete = true;
				scanner.move(e);
				n += e;
				return n;
			}
			Partitioner pf = detect(scanner);
			if (pf != null) {
				// Stops in front of a child begin without consuming it, so parsePart can resolve
				// the child there.
				if (pf.isBegin(scanner) >= 0) {
					return n;
				}
			}
			int ch = scanner.read();
			if (ch == -1) 
				return n;
			n++;
		}
	}
	/** 
	 * parse further tokens until the end token of the current 
	 * partitioner occurs.
	 *   
	 * @param p current partitioners Part to which the children are added.
	 * @param scanner token sequence
	 * @return TRUE if the last token is consumed
	 */
	public boolean parsePart(Part p, Scanner scanner) {
		// Alternates runs of plain text and children until the part is complete; at input end an
		// unclosed part returns false.
		while (true) {
			if (p.complete)
				return true;
			int n = collectPart(p, scanner);
			if (n<0)
				return false;
			if (n>0) {
				p.grow(n);
				if (p.complete)
					return true;
			}
			Partitioner pr = detect(scanner);
			if (pr == null) 
				return p.complete;
			Part c = pr.resolve(scanner);
			// The child is appended with length 0; its own grow calls then raise this part's
			// length as it is parsed.
			p.append(c);
			if (!pr.parsePart(c, scanner))
				return false;
			continue;
		}
	}

	/** 
	 * create a Part for this partitioner. Subclasses may override.
	 */
	public Part resolve(Scanner scanner) {
		return new Part(this);
	}

	/** 
	 * parse content with contentPartitioner after detecting structure.
	 */
	protected void parseContent(Scanner scanner) {
		if (contentPartitioner == null)
			return;
		// The content with nested parts removed is parsed as a separate Document, so offsets in
		// content refer to that text.
		String s = root.getContent(scanner);
		Document d = new Document(s);
		Scanner s1 = new Scanner(d);
		content = contentPartitioner.resolve(s1);
		if (content != null) {
			contentPartitioner.parsePart(content, s1);
		}
	}
	/** register sub partitioner */
	protected void register(Partitioner p) {
		registered.add(p);
	}
}
