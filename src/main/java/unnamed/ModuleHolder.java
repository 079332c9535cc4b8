package unnamed;

/**
 * Empty final class whose only content is its marker annotation.
 */
@ComposeMarker
public final class ModuleHolder {}
