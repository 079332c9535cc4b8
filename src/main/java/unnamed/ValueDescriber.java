package unnamed;

/**
 * Base class of BooleanDescriber, with the members BooleanDescriber overrides.
 */
public abstract class ValueDescriber {
    public abstract String describe();
}
