package unnamed;

/**
 * An interface that only inherits LiteMessageOrBuilder and adds no methods.
 */
public interface Marker8 extends LiteMessageOrBuilder {

}
