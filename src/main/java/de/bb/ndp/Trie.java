/*
 * Character trie that maps keys to nonzero int ids and can attach an object to each node. Each
 * node holds the char of the edge leading to it and a parent link. Its children form a singly
 * linked list through firstChild and next, kept sorted by char. insert, search and remove copy
 * String keys into char arrays and recurse one char per level from the node they are called on,
 * while step moves down a single level for callers that walk char by char. An id of 0 means no key
 * ends at a node: insert refuses a node that already has an id, and remove clears the id and
 * unlinks nodes left with neither id nor children. toCharArray rebuilds a node's key by following
 * parent links back to the root.
 */
package de.bb.ndp;

public class Trie {
  /**
   * Next sibling under the same parent; siblings are ordered by ascending c.
   */
  private Trie next;
  private Trie firstChild;
  private Trie parent;

  private char c;
  /**
   * Id of the key ending at this node; 0 means no key ends here.
   */
  private int id;
  private Object object;

  /**
   * Creates a root node; its c is never part of a key because toCharArray stops at the node
   * without a parent.
   */
  public Trie() {
    parent = null;
    firstChild = null;
    next = null;
    object = null;
  }

  private Trie(final char c) {
    this.c = c;
  }

  public Trie insert(final String key, final int id) {
    final char[] cs = new char[key.length()];
    key.getChars(0, cs.length, cs, 0);
    return insert(cs, id);
  }

  /**
   * Returns the node for the key, or null when that node already has a nonzero id. An empty key
   * returns this node without touching its id. An existing prefix path is reused, so inserting
   * "ab" after "abc" only sets the id of the existing 'b' node.
   */
  public Trie insert(final char[] cs, final int id) {
    if (cs.length == 0) {
      return this;
    }
    final Trie ret = insertPath(cs, 0);
    if (ret.id != 0) {
      return null;
    }
    ret.id = id;
    return ret;
  }

  /**
   * Finds or creates the child for cs[pos] and recurses for the remaining chars. Every call sets
   * the child's parent and links it at its sorted position; for a child that already exists this
   * writes back the same link.
   */
  private Trie insertPath(final char[] cs, int pos) {
    final char ch = cs[pos++];

    Trie newTrie = new Trie(ch);
    Trie before = null;
    // Example: with children 'a','c' and ch 'b', 'a' is smaller, so before becomes 'a'; at 'c' the
    // new node takes 'a'.next as its next and is then linked after 'a', giving a,b,c. If no child
    // is larger, the loop ends with before on the last child and the new node is appended.
    for (Trie trie = firstChild; trie != null; trie = trie.next) {
      if (ch < trie.c) {
        if (before == null) {
          newTrie.next = firstChild;
        } else {
          newTrie.next = before.next;
        }
        break;
      } else if (ch == trie.c) {
        newTrie = trie;
        break;
      }
      before = trie;
    }
    if (before == null) {
      // at the beginning (empty child list or smaller than first child)
      firstChild = newTrie;
    } else {
      before.next = newTrie;
    }
    newTrie.parent = this;
    if (pos < cs.length) {
      return newTrie.insertPath(cs, pos);
    }
    return newTrie;
  }

  public Trie search(final String key) {
    final char[] cs = new char[key.length()];
    key.getChars(0, cs.length, cs, 0);
    return search(cs);
  }

  /**
   * The node found may have id 0 when the key is only a prefix of stored keys, so callers check
   * getId. An empty key yields this node.
   */
  public Trie search(final char[] cs) {
    if (cs.length == 0) {
      return this;
    }
    return searchPath(cs, 0);
  }

  private Trie searchPath(final char[] cs, int pos) {
    final char ch = cs[pos++];
    for (Trie trie = firstChild; trie != null; trie = trie.next) {
      // Siblings are sorted, so a larger child means ch cannot appear further on.
      if (ch < trie.c) {
        return null;
      } else if (ch == trie.c) {
        if (cs.length == pos) {
          return trie;
        }
        return trie.searchPath(cs, pos);
      }
    }
    // string does not exist
    return null;
  }

  public int remove(final String key) {
    final char[] cs = new char[key.length()];
    key.getChars(0, cs.length, cs, 0);
    return remove(cs);
  }

  /**
   * Returns the id the key had, or 0 when the key is empty, absent or only a prefix. The id
   * travels back through a one-element array because removePath's return value carries the unlink
   * signal.
   */
  public int remove(final char[] cs) {
    if (cs.length == 0) {
      return 0;
    }
    final int[] result = new int[1];
    removePath(cs, 0, result);
    return result[0];
  }

  /**
   * Returns true when this node became removable, which tells the caller to unlink it or to pass
   * the signal further up.
   */
  private boolean removePath(final char[] cs, int pos, final int[] result) {
    if (cs.length == pos) {
      result[0] = id;
      // The id is cleared even when children remain, so the node stays as a path for longer keys.
      id = 0;
      // no children - delete this entry
      if (firstChild == null) {
        return true;
      }
      return false;
    }

    final char ch = cs[pos++];
    Trie before = null;
    for (Trie trie = firstChild; trie != null; trie = trie.next) {
      // The sorted order lets the loop stop at the first larger child; the key is absent and the
      // result stays 0.
      if (ch < trie.c) {
        break;
      } else if (ch == trie.c) {
        if (trie.removePath(cs, pos, result)) {
          // Dropping the only child of a node without an id leaves that node empty too, so the
          // whole chain is handed up instead of unlinked here; the root has no parent and unlinks.
          if (before == null && trie.next == null && id == 0 && parent != null) {
            // delete empty entry
            return true;
          }
          // Unlinks the removable child from the sibling list.
          if (before == null) {
            firstChild = trie.next;
          } else {
            before.next = trie.next;
          }
        }
        break;
      }
      before = trie;
    }
    return false;
  }

  /**
   * Moves one char down from this node and returns null when no child has that char. An int
   * outside the char range never matches.
   */
  public Trie step(final int s) {
    for (Trie trie = firstChild; trie != null; trie = trie.next) {
      if (s < trie.c) {
        return null;
      } else if (s == trie.c) {
        return trie;
      }
    }
    // string does not exist
    return null;
  }

  public int getId() {
    return id;
  }

  /**
   * Counts nodes with a positive id in this node, its subtree and every later sibling with its
   * subtree. On the root, which never gets a sibling, this is the number of stored keys.
   */
  public int count() {
    int sum = 0;
    if (id > 0) {
      sum++;
    }
    if (firstChild != null) {
      sum += firstChild.count();
    }
    if (next != null) {
      sum += next.count();
    }
    return sum;
  }

  /**
   * Walks the parent chain twice: first to size the array, then to fill it from the end. Example:
   * for the node of "ab" the depth is 2, so 'b' goes to cs[1] and 'a' to cs[0], and the root
   * contributes no char.
   */
  public char[] toCharArray() {
    int i = 0;
    Trie trie = this;
    while (trie.parent != null) {
      i++;
      trie = trie.parent;
    }
    final char[] cs = new char[i];
    trie = this;
    while (trie.parent != null) {
      i--;
      cs[i] = trie.c;
      trie = trie.parent;
    }
    return cs;
  }

  public String getString() {
    return new String(toCharArray());
  }

  public char getChar() {
    return c;
  }

  public Trie getParent() {
    return parent;
  }

  public void setObject(final Object pObject) {
    object = pObject;
  }

  public Object getObject() {
    return object;
  }
}
