package de.bb.ndp;

/**
 * A scanner scans the document.
 * This is a stream of chars. It offers an interface for
 * reading a char, detecting a word or a token.
 * 
 *
 */
public class Scanner {
	private Document document;
	private int position;
	private int limit;
	private int mark;
	private int start;
	/**
	 * Chars at or above 256 fall outside the table and count as word chars wherever it is tested.
	 */
	private static boolean [] wordChar = new boolean[256];
	static {
		for (int i='a'; i<='z'; i++)
			wordChar[i] = true;
		for (int i='A'; i<='Z'; i++)
			wordChar[i] = true;
		for (int i='0'; i<='9'; i++)
			wordChar[i] = true;
		wordChar['_'] = true;
		wordChar['-'] = true;
	}

	/** constructor for complete document */
	public Scanner(Document doc) {
		this(doc, 0, doc.getLength());
	}

	/** constructor for any range in document */
	Scanner(Document doc, int offset, int length) {
		// The range is clipped to the document end.
		if (offset + length > doc.getLength())
			length = doc.getLength() - offset;
		document = doc;
		position = offset;
		start = offset;
		limit = offset + length;
	}

	/** reads a word if a alphanumeric or allowed char is found */
	private String readWord() {
		// The first word char was already read by the caller, hence position - 1.
		int ofs = position - 1;
		while (true) {
			int ch = peek();
			// && binds tighter than ||: stop at the end or at a non-word char below 256.
			if (ch == -1 || ch < wordChar.length 
					&& !wordChar[ch])
				break;
			read();
		}
		return document.get(ofs, position - ofs);
	}
	/** mark the current position */
	public void mark() {
		mark = position;
	}
	/** check if the character array match the document from
	 * current position on.
	 * 
	 * @param chars the chars to be compared
	 * @return -1 for no-match, otherwise length of the
	 * char array if match. 
	 */
	public int match(char[] chars) {
		if (chars == null)
			return -1;
		// Never matches past limit and never moves the position.
		if (position + chars.length > limit)
			return -1;
		int p = position;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] != document.getChar(p++))
				return -1;
		}
		return chars.length;
	}
	/** 
	 * move relative to current position.
	 *
	 * @param n number of chars to move
	 */
	public void move(int n) {
		position += n;
		// Keeps the position within start and limit.
		if (n > 0) {
			if (position > limit)
				position = limit;
		} else if (position < start)
			position = start;
	}

	/** read next token */
	public String nextToken() {
		int ofs = position;
		int ch = read();
		if (ch == -1)
			return null;
		// A token is a word, a single visible char, or a run of chars at or below space; null at
		// the end.
		if (ch >= wordChar.length || wordChar[ch]) 
			return readWord();
		if (ch > ' ')
			return document.get(position-1, 1);
		while (true) {
			ch = read();
			if (ch == -1)
				break;
			if (ch > ' ') {
				// The first visible char is pushed back so it starts the next token.
				unread();
				break;
			}
		}
		return document.get(ofs, position - ofs);
	}
	/** reads next word if a alphanumeric or allowed char is found */
	public String nextWord() {
		int ch = read();
		if (ch == -1)
			return null;
		// null comes both at the end and before a non-word char; that char stays unread.
		if (ch < wordChar.length && !wordChar[ch]) {
			unread();
			return null;
		}
		return readWord();
	}
	/** get the current character which is not read from stream. */
	public int peek() {
		if (position == limit)
			return -1;
		// An out-of-range position also yields -1 instead of throwing.
		try {
			return document.getChar(position);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** get the relative character which is not read from stream. */
	public int peek(int offset) {
		int pos = position + offset;
		if (pos < limit && pos >= start)
			return document.getChar(pos);
		return -1;
	}

	/** read a character from document. */
	public int read() {
		if (position == limit)
			return -1;
		return document.getChar(position++);
	}
	/** reset to position of last mark */
	public void reset() {
		// Only one mark is kept; a later mark() replaces it.
		position = mark;
	}
	/** return to previous position */
	public void unread() {
		if (position > start)
			position--;
	}
	/** 
	 * get a String from offset and length.
	 */
	public String get(int offset, int length) {
		return document.get(offset, length);
	}
	/** get context of current position */
	public String toString() {
		// Shows the current line with ^ at the scan position.
		String s = document.get(0, limit);
		int p = s.lastIndexOf('\n', position) + 1;
		if (p > position)
			p = position;
		int l1 = s.indexOf('\n', position);
		if (l1 < p)
			l1 = limit;
		StringBuffer sb = new StringBuffer();
		sb.append(document.get(p, position-p));
		sb.append("^");
		sb.append(document.get(position, l1-position));
		return sb.toString();
	}
	
	/** 
	 * get length of scanned range.
	 * @return total length
	 */
	public int getLength() {
		return limit - start;
	}
}
