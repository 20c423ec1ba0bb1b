package de.bb.ndp;

/**
 * immutable part info
 *
 */
public class PartInfo {
	/** document offset */
	private int offset;
	/** length of text */
	private int length;
	/** mime type */
	private String type;

	public PartInfo(int offset, int length, String type) {
		this.offset = offset;
		this.length = length;
		this.type = type;
	}

	/** get the type of this part */
	public String getType() {
		return type;
	}

	/** get length of this part */
	public int getLength() {
		return length;
	}

	/** get offset of this part */
	public int getOffset() {
		return offset;
	}

	public boolean equals(Object o) {
		if (!(o instanceof PartInfo)) 
			return false;
		PartInfo p = (PartInfo) o;
		// type is compared by identity, so equal infos need the same type String instance.
		if (offset != p.offset || length != p.length
				|| type != p.type)
			return false;
		return true;
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		sb.append(offset);
		sb.append("-");
		sb.append((offset+length));
		sb.append(") ");
		sb.append(type);
		// Each info ends with CRLF, so a printed list shows one info per line.
		sb.append("\r\n");
		return sb.toString();
	}
}
