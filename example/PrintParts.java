import java.nio.file.Files;
import java.nio.file.Path;

import de.bb.ndp.Document;
import de.bb.ndp.PartInfo;
import de.bb.ndp.jsp.JspPageFile;
import de.bb.ndp.jsp.TagFile;

/**
 * Prints the typed parts of a JSP page, or of a tag file when the name ends in ".tag".
 */
public class PrintParts {
  public static void main(final String[] args) throws Exception {
    final String text = Files.readString(Path.of(args[0]));
    final Document doc = new Document(text);
    doc.setPartitioner(args[0].endsWith(".tag") ? new TagFile() : new JspPageFile());
    for (int i = 0; doc.getPartInfo(i) != null; i++) {
      final PartInfo info = doc.getPartInfo(i);
      System.out.println(info.getOffset() + "+" + info.getLength() + " " + info.getType() + ": "
          + doc.get(info.getOffset(), info.getLength()).replace("\n", "\\n"));
    }
  }
}
