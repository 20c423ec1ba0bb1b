/*
 * Checks how JspPageFile splits pages into typed parts. Each test compares the output of
 * Parts.parse, written as type[text] joined by blanks, with the expected list. The tests cover a
 * full page, the type list from getTypes, backslash escapes in quoted text, how %> ends unclosed
 * Java strings and comments, which tags get a raw body, and how the forms starting with <! are
 * told apart.
 */
package de.bb.ndp.jsp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import de.bb.ndp.Parts;

public class JspPageFileTest {

  /**
   * Each call parses with a new JspPageFile.
   */
  private static String parse(final String text) {
    return Parts.parse(text, new JspPageFile());
  }

  @Test
  public void pageGivesTypedParts() {
    // In this full page, a directive's attribute value is split out of the directive. An
    // expression inside an html attribute value cuts that value in two. The text between the two
    // dash pairs of the html comment becomes a syntax_error.
    assertEquals("xml_header[<?xml version=\"1.0\"?>] xml_definition[<!DOCTYPE html>]"
        + " jsp_directive[<%@ page import=] jsp_attribute_value[\"java.util.*\"] jsp_directive[ %>]"
        + " jsp_comment[<%-- c --%>] java_code[<%! int n; %>]"
        + " html_tag[<a href=] html_attribute_value[\"x] java_code[<%= n %>] html_attribute_value[\"]"
        + " html_tag[>] java_code[<% s = ] java_string[\"q\"] java_code[; ]"
        + " java_single_line_comment[// l] java_code[\n] java_multi_line_comment[/* m */] java_code[ ]"
        + " java_javadoc_comment[/** d */] java_code[ ] java_multi_line_comment[/**/] java_code[ %>]"
        + " html_comment[<!] html_comment[-- a -- ] syntax_error[t ] html_comment[-- b --] html_comment[>]"
        + " html_tag[<script>] html_cdata[x<y] html_tag[</script>]"
        + " jsp_standard_action[<jsp:include page=] jsp_rt_attribute_value[\"<%= p %>\"]"
        + " jsp_standard_action[/>] jsp_custom_action[<c:out value=] jsp_attribute_value[\"v\"]"
        + " jsp_custom_action[/>] jsp_text[!]",
        parse("<?xml version=\"1.0\"?><!DOCTYPE html><%@ page import=\"java.util.*\" %><%-- c --%>"
            + "<%! int n; %><a href=\"x<%= n %>\"><% s = \"q\"; // l\n/* m */ /** d */ /**/ %>"
            + "<!-- a -- t -- b --><script>x<y</script><jsp:include page=\"<%= p %>\"/>"
            + "<c:out value=\"v\"/>!"));
  }

  @Test
  public void getTypesNamesEveryTypeOfAPage() {
    // getTypes must name exactly these 19 types. Comparing as sets ignores order and duplicates.
    assertEquals(new HashSet(Arrays.asList("jsp_text", "jsp_comment", "jsp_directive",
        "jsp_attribute_value", "jsp_rt_attribute_value", "jsp_standard_action", "jsp_custom_action",
        "java_code", "java_string", "java_single_line_comment", "java_multi_line_comment",
        "java_javadoc_comment", "html_tag", "html_attribute_value", "html_cdata", "html_comment",
        "syntax_error", "xml_header", "xml_definition")),
        new HashSet(Arrays.asList(new JspPageFile().getTypes())));
  }

  @Test
  public void escapedQuotes() {
    // An escaped quote does not end a Java string, while an escaped backslash lets the next quote
    // end it.
    assertEquals("java_code[<% ] java_string[\"a\\\"b\"] java_code[ + ] java_string[\"c\\\\\"]"
        + " java_code[ %>]", parse("<% \"a\\\"b\" + \"c\\\\\" %>"));
    // A single-quoted html attribute value also skips an escaped quote.
    assertEquals("html_tag[<a href=] html_attribute_value['it\\'s'] html_tag[>]",
        parse("<a href='it\\'s'>"));
    // in a runtime value an escaped quote stays inside, a bare one is an error
    assertEquals("jsp_standard_action[<jsp:x a=] jsp_rt_attribute_value[\"<%= ]"
        + " jsp_rt_attribute_value[\\\"] jsp_rt_attribute_value[ %>\"] jsp_standard_action[/>]",
        parse("<jsp:x a=\"<%= \\\" %>\"/>"));
    // A bare double quote becomes a one-character syntax_error part, and the runtime value goes on
    // after it.
    assertEquals("jsp_standard_action[<jsp:x a=] jsp_rt_attribute_value[\"<%= ] syntax_error[\"]"
        + " jsp_rt_attribute_value[ %>\"] jsp_standard_action[/>]", parse("<jsp:x a=\"<%= \" %>\"/>"));
  }

  @Test
  public void scriptletEndClosesUnendedStringsAndComments() {
    // Each unclosed string or comment stops before %>, so %> stays java_code and the scriptlet
    // still closes.
    assertEquals("java_code[<% ] java_string[\"abc ] java_code[%>] jsp_text[ d]",
        parse("<% \"abc %> d"));
    assertEquals("java_code[<% ] java_single_line_comment[// abc ] java_code[%>] jsp_text[ d]",
        parse("<% // abc %> d"));
    assertEquals("java_code[<% ] java_multi_line_comment[/* abc ] java_code[%>] jsp_text[ d]",
        parse("<% /* abc %> d"));
    assertEquals("java_code[<% ] java_javadoc_comment[/** abc ] java_code[%>] jsp_text[ d]",
        parse("<% /** abc %> d"));
  }

  @Test
  public void onlyScriptAndStyleTagsOpenABody() {
    // The tag name scripts is not script, so its body stays ordinary jsp_text.
    assertEquals("html_tag[<scripts>] jsp_text[a] html_tag[</scripts>]",
        parse("<scripts>a</scripts>"));
    // A self-closing script tag has no body, so the text after it is jsp_text.
    assertEquals("html_tag[<script src=] html_attribute_value['x'] html_tag[/>] jsp_text[a]"
        + " html_tag[<b>]", parse("<script src='x'/>a<b>"));
    // A style body is html_cdata even when it holds something that looks like a tag.
    assertEquals("html_tag[<style>] html_cdata[a<b>] html_tag[</style>]",
        parse("<style>a<b></style>"));
  }

  @Test
  public void commentsVersusDefinitions() {
    // An html comment splits into three parts, an empty <! > is one comment, and <! followed by a
    // single dash is a definition.
    assertEquals("xml_definition[<!DOCTYPE html>] html_comment[<!] html_comment[-- c --]"
        + " html_comment[>] html_comment[<!>] xml_definition[<!-x>]",
        parse("<!DOCTYPE html><!-- c --><!><!-x>"));
  }

  @Test
  public void customActionsVersusHtmlTags() {
    // Each tag is typed on its own, so custom actions and html tags may interleave.
    assertEquals("jsp_custom_action[<c:out>] html_tag[<div>] jsp_custom_action[</c:out>]"
        + " html_tag[</div>]", parse("<c:out><div></c:out></div>"));
  }
}
