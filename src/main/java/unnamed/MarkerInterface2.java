/*
 * Interface that adds nothing to LiteMessageOrBuilder beyond a distinct type name.
 */
package unnamed;

public interface MarkerInterface2 extends LiteMessageOrBuilder {

}
