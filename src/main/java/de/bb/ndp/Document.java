package de.bb.ndp;

/** 
 * Document holds the document and the parsed partitioner tree.
 *
 */
public class Document {
	private Partitioner partitioner;
	private char[] chars;

	public Document(String s) {
		chars = new char[s.length()];
		s.getChars(0, chars.length, chars, 0);
	}
	/** get a char as an int (zero extended unicode) */
	public int getChar(int pos) {
		// Yields 0..0xffff and never -1, so -1 stays free as the end marker in Scanner.
		return chars[pos] & 0xffff;
	}
	/** get a substring */
	public String get(int pos, int len) {
		// Clips the length at the document end; with 10 chars, get(8, 5) returns 2 chars.
		if (pos + len > chars.length)
			len = chars.length - pos;
		return new String(chars, pos, len);
	}
	/** get length of document */
	public int getLength() {
		return chars.length;
	}
	/** called to modify the document. */
	public PartInfo modify(int pos, int len, String repl) {
		int replLen = repl != null ? repl.length() : 0;
		// New length is old minus removed plus inserted: 10 chars, replacing 3 by 5, gives 12.
		// Needs pos + len within the document.
		char[] newChars = new char[chars.length-len+replLen];
		System.arraycopy(chars, 0, newChars, 0, pos);
		if (replLen > 0) {
			char[] replChars = new char[repl.length()];
			repl.getChars(0, replChars.length, replChars, 0);
			System.arraycopy(replChars, 0, newChars, pos, replLen);
		}
		System.arraycopy(chars, pos+len, newChars, pos+replLen, chars.length-pos-len);
		chars = newChars;
		// Without a partitioner only the text changes and null is returned.
		if (partitioner==null) 
			return null;
		return partitioner.modify(this, pos, len, replLen);
	}
	/** set the topmost partitioner */
	public void setPartitioner(Partitioner p) {
		partitioner = p;
		// Parses from the start and builds the flat list; getPartInfoIndex and getPartInfo rely on
		// flatten having run.
		Scanner s = new Scanner(this);
		p.parse(s);
		p.flatten();
	}
	/** find the Part at a given position */
	public Part getPartAt(int pos) {
		return partitioner.getPartAt(pos);
	}
	/** get the index of the PartInfo at a given position */
	public int getPartInfoIndex(int pos) {
		return partitioner.getPartInfoIndex(pos);
	}
	/** get the PartInfo at a given index */
	public PartInfo getPartInfo(int index) {
		return partitioner.getPartInfo(index);
	}
}
