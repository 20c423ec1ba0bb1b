package de.bb.ndp;

/**
 * StrictAlternative detects between alternative partitioners by their begin chars.
 * The child with the longest matching begin is used. A child without begin is the default.
 * Begin/end wrap the whole part containing all children.
 * 
 *
 */
public class StrictAlternative extends Alternative {
	public StrictAlternative(String begin, String end, String type) {
		super(begin, end, type);
	}
	public StrictAlternative(String type) {
		super(type);
	}
	/**
	 * parse a part from the given scanner
	 */
	public boolean parsePart(Part p, Scanner scanner) {
		// Begin and end wrap exactly one detected child; any failure returns false and leaves the
		// part incomplete.
		int n = isBegin(scanner);
		if (n<0)
			return false;
		else if (n>0) {
			scanner.move(n);
			p.grow(n);
		}
		Partitioner pf = detect(scanner);
		if (pf == null) 
			return false;
		Part pc = pf.resolve(scanner);
		if (pc == null)
			return false;
		p.append(pc);
		if (!pf.parsePart(pc, scanner))
			return false;
		n = isEnd(scanner);
		if (n<0)
			return false;
		if (n>0) {
			scanner.move(n);
			p.grow(n);
		}
		// Complete only once the end sequence has matched after the child.
		p.complete = true;
		return true;
	}
}
