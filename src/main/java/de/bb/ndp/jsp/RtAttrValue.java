/*
 * Runtime attribute value: a quote followed directly by "<%=", running up to "%>" and the same
 * quote, so with double quotes it starts with "<%= and ends with %>".
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Alternative;
import de.bb.ndp.Partitioner;

public class RtAttrValue extends Alternative {

  public static final String TYPE = "jsp_rt_attribute_value";

  public RtAttrValue(final String quote) {
    super(quote + "<%=", "%>" + quote, TYPE);
    // An escaped backslash and an escaped quote are matched as whole pairs and typed like the
    // value itself; a bare quote inside the expression is typed as a syntax error.
    addChild(new Partitioner("\\\\", "", TYPE));
    addChild(new Partitioner("\\" + quote, "", TYPE));
    addChild(new Partitioner(quote, "", SyntaxError.TYPE));
  }
}
