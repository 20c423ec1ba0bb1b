package de.bb.ndp;

import java.awt.Point;
import java.util.ArrayList;

/** a parsed part of the document */
public class Part {
	private static final boolean ENABLED = false;

	/** partitioner creating this part */
	Partitioner partitioner;
	/** parent part */
	Part parent;
	/** next sibling part */
	Part next;
	/** first child part */
	Part firstChild;
	/** last child part */
	Part lastChild;
	/** offset to parents offset */
	int offset;
	/** length of this part */
	int length;
	/** is this completely parsed ? */
	public boolean complete;

	Part(Partitioner p) {
		this.partitioner = p;
	}

	/** get absoulte offset of this part */
	public int getAbsOffset() {
		// Sums the relative offsets up to the root, so each call costs one step per tree level.
		int res = 0;
		Part p = this;
		while (p != null) {
			res += p.offset;
			p = p.parent;
		}
		return res;
	}
	/**
	 * @return a point containing range of token
	 */
	public Point getRange(int pos) {
		int absOffs = getAbsOffset();
		int tokenOffs = pos - absOffs;
		int start = absOffs;
		/* find if part is staying in this part */
		Part p = firstChild;
		while (p != null && p.offset <= tokenOffs) {
			start = absOffs + p.offset + p.length;
			p = p.next;
		}
		int end = absOffs + (p==null ? length : p.offset);
		return new Point(start, end);
	}
	/** grow this part and all follwing siblings */
	public void grow(int n) {
		// Following siblings shift by n and every ancestor grows too, so offsets stay relative and
		// parents still cover their children. A negative n shrinks.
		length += n;
		for (Part p=next; p != null; p = p.next) 
			p.offset += n;
		if (parent != null)
			parent.grow(n);
	}
	/**
	 * grow this part and all following siblings of
	 * this part and all parents. Remove parts at the
	 * same position. This must be called in order
	 * to modify the shape of the parse tree after
	 * the start or end sequence has changed.
	 * 
	 * @param offs the offset of the growth
	 * @param n the growth
	 */
	void grow(int offs, int n) {
		// offs is absolute; ofs is the same point relative to this part.
		int ofs = offs - getAbsOffset();
		// An edit exactly at a part's start goes to the previous sibling. A first child is instead
		// moved by n, and its length is kept, while grow(n) shifts later siblings and grows the
		// parents.
		if (ofs == 0 && parent != null) {
			Part c = parent.firstChild;
			if (c != this) {
				while (c != null) {
					if (c.next == this) {
						c.grow(offs, n);
						return;
					}
					c = c.next;
				}
			}
			grow(n);
			offset += n;
			length -= n;
			return;
		}
		length += n;
		/* walk through all children and change offset and length */
		Part c = firstChild;
		while (c != null) {
		  	// Children after the edit point move. If shrinking drags an offset below 0, the
		  	// overhang is cut from the child's length, which is clamped at 0.
		  	if (c.offset > ofs) {
		  		c.offset += n;
				if (c.offset < 0) {
					c.length += c.offset;
					c.offset = 0;
					if (c.length < 0) 
						c.length = 0;
				}
		  	} else if (c.offset <= ofs && (c.offset + c.length) >= length) {
		  		// Only a child spanning from the edit point to this part's new end absorbs the
		  		// change.
		  		c.length += n;
				if (c.length < 0) 
					c.length = 0;
		  	}
			c = c.next;
		}
		/* relay to parents */
		if (parent != null) 
			parent.grow(offs, n);
	}

	/** appends a new child */
	public void append(Part n) {
		// The child goes at the current end, and this part and its ancestors grow by its length,
		// so children must be appended in text order.
		if (firstChild == null) {
			lastChild = n;
			firstChild = n;
		} else {
			lastChild.next = n;
			lastChild = n;
		}
		n.offset = length;
		n.parent = this;
		grow(n.length);
	}
	
	/** get the content of this part from scanner */
	protected String getContent(Scanner s) {
		StringBuffer sb = new StringBuffer();
		int absOffs = getAbsOffset();
		Part p = firstChild;
		int offs = 0;
		while (p != null) {
			// Collects only the gaps between children: for length 10 and one child at 2 with
			// length 3, chars 0-1 and 5-9.
			sb.append(s.get(absOffs + offs, p.offset-offs));
			offs = p.offset + p.length;
			p = p.next;
		}
		sb.append(s.get(absOffs+offs, length-offs));
		return sb.toString();
	}
	/** dump all parts starting from this part into out */
	protected void dump(Scanner chars) {
		System.out.println(getAbsOffset()+", "+length+", "+partitioner.getType());
		System.out.println("|"+getContent(chars)+"|");
		if (firstChild != null)
			firstChild.dump(chars);
		if (next != null)
			next.dump(chars);
	}
	/** get the level of this part. */
	protected int getLevel() {
		int level = 0;
		Part p = parent;
		while (p != null) {
			level++;
			p = p.parent;
		}
		return level;
	}
	/** find a part by a given position, the smallest is returned */
	protected Part findPart(int pos) {
		Part ret = this;
		while (true) {
			Part p = ret.firstChild;
			while (p != null) {
				int offs = p.getAbsOffset();
				// An incomplete part also owns the position just past its end, so text typed after
				// an unclosed part still falls into it.
				if (pos >= offs && pos < offs + p.length + (p.complete ? 0 : 1))
					break;
				p = p.next;
			}
			if (p == null)
				break;
			ret = p;
		}
		return ret;
	}
	/**
	 * find a part by a given position, the smallest is returned
	 * parts with matchOffset excluded
	 */
	protected Part findPartEx(int pos) {
		Part ret = this;
		while (true) {
			Part p = ret.firstChild;
			while (p != null) {
				int offs = p.getAbsOffset();
				// A position equal to a child's start stays with the parent; a position equal to
				// its end belongs to the child.
				if (pos > offs && pos <= offs + p.length)
					break;
				p = p.next;
			}
			if (p == null)
				break;
			ret = p;
		}
		return ret;
	}
	/** get the parent part */
	public Part getParent() {
		return parent;
	}
	/** get the length of this part */
	public int getLength() {
		return length;
	}
	/**
	 * removes all parts and sets shape size to zero.
	 */
	protected void clear() {
		// Shrinking by its own length also shifts later siblings and shrinks the parents.
		int n = -length;
		grow(n);
		firstChild = lastChild = null;
		complete = false;
	}
	/** relay to partitioner for reparsing this shape */
	void parse(Scanner s) {
		if (partitioner != null)
			partitioner.parsePart(this, s);
	}
	/** returns the content type */
	public String getContentType() {
		if (partitioner == null)
			return null;
		return partitioner.getType();
	}
	/** fill flat list with parts.
	 * 
	 * @param ofs offset from PartInfos parent
	 * @param partInfos list to which the parts are added.
	 */
	void flattenTo(int ofs, ArrayList partInfos) {
		// Gaps between children become infos of this part's type, and children are emitted in
		// place, giving a gap-free list ordered by offset. For length 10 and a child at 3 with
		// length 4: (0,3), the child's infos, then (7,3).
		int myofs = 0;
		Part p = firstChild;
		while (p != null) {
			if (p.offset > myofs) {
				partInfos.add(new PartInfo(myofs+ofs, p.offset-myofs,
						partitioner.getType()));
				myofs = p.offset;
			}
			p.flattenTo(ofs+myofs, partInfos);
			myofs = p.offset + p.length;
			p = p.next;
		}
		if (myofs < length) 
			partInfos.add(new PartInfo(myofs+ofs, length-myofs,
					partitioner.getType()));
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Part: (");
		sb.append(getAbsOffset());
		sb.append("-");
		sb.append(getAbsOffset()+getLength());
		sb.append(") ");
		sb.append(getContentType());
		return sb.toString();
	}
}
