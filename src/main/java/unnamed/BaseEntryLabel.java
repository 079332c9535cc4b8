/*
 * Subclass of LabelBase that adds no members, so it behaves exactly like its parent.
 */
package unnamed;

public class BaseEntryLabel extends LabelBase {
}
