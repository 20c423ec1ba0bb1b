/*
 * Checks TagFile on a tag file. A ${...} expression becomes jsp_el_expression parts, with its
 * quoted strings split out as jsp_el_string. Directives, text and actions are typed as on a page,
 * and an expression inside an attribute value stays within jsp_attribute_value.
 */
package de.bb.ndp.jsp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.bb.ndp.Parts;

public class TagFileTest {

  @Test
  public void tagFileGivesTypedParts() {
    assertEquals("jsp_directive[<%@ tag body-content=\"empty\" %>] jsp_text[Hi ]"
        + " jsp_el_expression[${a ? ] jsp_el_string[\"b\"] jsp_el_expression[ : c}]"
        + " jsp_standard_action[<jsp:doBody/>] jsp_custom_action[<c:if test=]"
        + " jsp_attribute_value[\"${t}\"] jsp_custom_action[>]",
        Parts.parse("<%@ tag body-content=\"empty\" %>Hi ${a ? \"b\" : c}<jsp:doBody/>"
            + "<c:if test=\"${t}\">", new TagFile()));
  }
}
