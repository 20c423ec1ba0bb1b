/*
 * Checks how Scanner reads a Document's text. nextToken returns words of letters, digits and
 * hyphens, single symbols, and runs of whitespace, then null at the end. nextWord returns null
 * without consuming a char that cannot start a word. match gives the length of a matching prefix,
 * or -1, without moving.
 */
package de.bb.ndp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScannerTest {

  @Test
  public void nextTokenGivesWordsSingleCharsAndSpaceRuns() {
    final Scanner s = new Scanner(new Document("a-b1<=  \n\u03b1x"));
    assertEquals("a-b1", s.nextToken());
    assertEquals("<", s.nextToken());
    assertEquals("=", s.nextToken());
    // Spaces and the newline after them come back as one token.
    assertEquals("  \n", s.nextToken());
    // A non-ASCII letter such as the Greek alpha still counts as a word letter.
    assertEquals("\u03b1x", s.nextToken());
    assertNull(s.nextToken());
  }

  @Test
  public void nextWordLeavesANonWordCharUnread() {
    final Scanner s = new Scanner(new Document("ab cd"));
    assertEquals("ab", s.nextWord());
    assertNull(s.nextWord());
    assertEquals(' ', s.read());
    assertEquals("cd", s.nextWord());
    assertNull(s.nextWord());
  }

  @Test
  public void matchComparesWithoutMoving() {
    final Scanner s = new Scanner(new Document("<%= x"));
    assertEquals(3, s.match("<%=".toCharArray()));
    assertEquals(-1, s.match("<%!".toCharArray()));
    // A pattern longer than the remaining text cannot match.
    assertEquals(-1, s.match("<%= xy".toCharArray()));
    assertEquals(-1, s.match(null));
    assertEquals('<', s.peek());
  }
}
