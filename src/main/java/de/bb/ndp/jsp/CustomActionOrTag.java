/*
 * CustomAction variant that accepts every tag: resolve runs CustomAction's own isHtml check, hands
 * HTML tags to a private HtmlTag and the rest to CustomAction's resolve. Because isHtml is
 * overridden to return false, the inherited isBegin and the check inside CustomAction.resolve
 * never reject, so the classification runs only once. The HtmlTag exists only after init, which
 * getInstance calls right after construction.
 */
package de.bb.ndp.jsp;

import de.bb.ndp.Part;
import de.bb.ndp.Partitioner;
import de.bb.ndp.Scanner;

public class CustomActionOrTag extends CustomAction {

  public static final String TYPE = "jsp_custom_action";

  private CustomActionOrTag() {
    super();
  }

  public Part resolve(final Scanner input) {
    // super.isHtml selects CustomAction's check and bypasses the override below.
    if (super.isHtml(input)) {
      return htmlTag.resolve(input);
    }
    return super.resolve(input);
  }

  @Override
  protected void init() {
    super.init();
    htmlTag = new HtmlTag();
  }

  @Override
  protected boolean isHtml(final Scanner s) {
    return false;
  }

  private static CustomActionOrTag instance;
  private Partitioner htmlTag;

  public static Partitioner getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new CustomActionOrTag();
    instance.init();
    return instance;
  }

}
