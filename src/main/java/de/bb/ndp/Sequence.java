package de.bb.ndp;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A Sequence contains elements that parsed in exactly this order.
 * An element can be required or optional. An element can occur only once
 * or as multiple (classic 0..n quantity).
 * 
 *
 */
public abstract class Sequence extends Partitioner {
	static class Element {
		private boolean multiple;
		private boolean required;
		private Partitioner partitioner;
		public Element(Partitioner p, boolean required, boolean mult) {
			this.partitioner = p;
			this.required = required;
			this.multiple = mult;
		}
		/** get if element allows multiples */
		public boolean isMultiple() {
			return multiple;
		}
		/** get partitioner */
		public Partitioner getPartitioner() {
			return partitioner;
		}
		/** get if element of sequence is required */
		public boolean isRequired() {
			return required;
		}
	}
	/** used elements */
	protected LinkedList elements = new LinkedList();
	/**
	 * create sequence with name.
	 */
	protected Sequence(String type) {
		super(type);
	}
	/**
	 * create sequence with begin and end delimiter
	 */
	protected Sequence(String begin, String end, String type) {
		super(begin, end, type);
	}
	/** add an element to the sequence, multplies are allowed */
	protected void addElement(Partitioner p, boolean required, boolean multiple) {
		elements.add(new Element(p, required, multiple));
		register(p);
	}
	public boolean parsePart(Part p, Scanner scanner) {
		// A begin delimiter is consumed before any element is tried.
		int n = isBegin(scanner);
		if (n<0) 
			return false;
		else if (n>0) {
			scanner.move(n);
			p.grow(n);
			if (p.complete)
				return true;
		}
		Iterator it = elements.iterator();
		while (it.hasNext()) {
			Element el = (Element) it.next();
			Partitioner pt = el.getPartitioner();
			boolean parsed = false;
			boolean ok;
			// A multiple element repeats while each parse succeeds; a single element gets one
			// attempt.
			do {
				ok = false;
				if (pt.isBegin(scanner)>=0) {
					Part pc = pt.resolve(scanner);
					p.append(pc);
					ok = pt.parsePart(pc, scanner);
					parsed |= ok;
				}
				if (!el.isMultiple())
					break;
			} while (ok);
			// A missing required element stops the element loop; end handling still runs.
			if (el.isRequired() && !parsed) {
				System.out.println(pt.getType() + ": " + scanner);
				break;
			}
		}
		n = isEnd(scanner);
		if (n>=0) {
			if (n > 0) {
				scanner.move(n);
				p.grow(n);
			}
			p.complete = true;
			return true;
		} else {
			System.out.println(getType() + ": " + scanner);
			int x = 0;
			// Without a matching end, chars are skipped up to an end sequence or the input end and
			// added to this part; it is complete only if the end is found.
			while ((n = isEnd(scanner))<0) {
				if (scanner.read()<0)
					break;
				x++;
			}
			if (n >= 0) {
				scanner.move(n);
				p.complete = true;
				x += n;
			}
			if (x > 0)
				p.grow(x);
			return p.complete ;
		}
	}
	/**
	 * A sequence begins with the first element.
	 * @return -1 if the first element is not given, 0=start matches
	 */
	protected int isBegin(Scanner scanner) {
		if (begin != null && begin.length>0) {
			return super.isBegin(scanner);
		}
		// Without its own begin, a sequence begins where its first element begins, with nothing
		// skipped; an empty sequence never begins.
		if (elements.size()==0)
			return -1;
		Element el = (Element) elements.get(0);
		if (el.getPartitioner().isBegin(scanner) < 0)
			return -1;
		return 0;
	}
}
