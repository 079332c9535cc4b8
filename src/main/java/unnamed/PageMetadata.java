/*
 * Record of a page's component metadata, child list, bounds and label, with final fields, plus a
 * mutable Builder whose fields start as null, an empty list, null and an empty label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageMetadata {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    Collections.unmodifiableList(new Builder().children);
  }

  public final BoundsInfo bounds;

  public final String label;

  public final List children;

  public final ComponentMetadata metadata;

  /**
   * The list is stored as passed, so later changes to it show through children.
   */
  public PageMetadata(ComponentMetadata metadata, List children, BoundsInfo bounds, String label) {
    this.metadata = metadata;
    this.children = children;
    this.bounds = bounds;
    this.label = label;
  }

  /** Mutable holder of the values for a {@link PageMetadata}. */
  public static final class Builder {
    public ComponentMetadata metadata = null;

    public ArrayList children = new ArrayList<>();

    public BoundsInfo bounds = null;

    /**
     * Label defaults to an empty string rather than null.
     */
    public String label = "";

  }
}
