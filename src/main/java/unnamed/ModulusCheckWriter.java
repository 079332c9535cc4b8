package unnamed;

/**
 * Base class of MagicArrayDecoder, with the members MagicArrayDecoder overrides.
 */
public abstract class ModulusCheckWriter {
    public abstract BarModule[] toModules(int[] codes);
    public abstract int[] findSequence(int[] data);
}
