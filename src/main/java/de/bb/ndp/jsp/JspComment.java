/*
 * JSP comment from "<%--" to "--%>".
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Partitioner;

public class JspComment extends Partitioner {

  public static final String TYPE = "jsp_comment";

  JspComment() {
    super("<%--", "--%>", TYPE);
  }

}
