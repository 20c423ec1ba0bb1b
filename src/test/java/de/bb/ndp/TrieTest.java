/*
 * Uses Trie as a map from strings to ids. A second insert of an existing key returns null and
 * keeps the first id. search finds only exact keys. remove returns 1 for a present key and 0 for
 * an absent one, and count drops as keys are removed.
 */
package de.bb.ndp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TrieTest {

  @Test
  public void insertSearchRemoveCount() {
    final Trie trie = new Trie();
    assertNotNull(trie.insert("ab", 1));
    assertNotNull(trie.insert("a", 2));
    assertNotNull(trie.insert("b", 3));
    assertNull(trie.insert("ab", 4));
    assertEquals(1, trie.search("ab").getId());
    assertEquals("ab", trie.search("ab").getString());
    assertNull(trie.search("ac"));
    assertEquals(3, trie.count());

    assertEquals(1, trie.remove("ab"));
    assertEquals(0, trie.remove("ab"));
    assertNull(trie.search("ab"));
    // Removing "ab" leaves its prefix key "a" intact.
    assertEquals(2, trie.search("a").getId());
    assertEquals(2, trie.count());
  }
}
