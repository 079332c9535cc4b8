package unnamed;

/**
 * Base class of EmptyDescription, with the members EmptyDescription overrides.
 */
public abstract class DescriptionBase {
    public abstract String describe();
}
