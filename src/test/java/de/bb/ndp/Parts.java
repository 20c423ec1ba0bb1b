package de.bb.ndp;

/**
 * Test helper: lists the parts of a parsed document as type[text], separated by blanks.
 */
public final class Parts {

  private Parts() {
  }

  public static String of(final Document doc) {
    final StringBuilder sb = new StringBuilder();
    for (int i = 0; doc.getPartInfo(i) != null; i++) {
      final PartInfo info = doc.getPartInfo(i);
      sb.append(i == 0 ? "" : " ").append(info.getType()).append('[')
          .append(doc.get(info.getOffset(), info.getLength())).append(']');
    }
    return sb.toString();
  }

  public static String parse(final String text, final Partitioner root) {
    final Document doc = new Document(text);
    doc.setPartitioner(root);
    return of(doc);
  }
}
