/*
 * Stores a symbol, name, signature, descriptor, modifiers and index for one entry on top of
 * javassist.h, which receives the pattern; n() always returns 17.
 */
package unnamed;

public final class TokenDescriptor extends javassist.h {
    public char symbol;
    public String name;
    public String signature;
    public String descriptor;
    public int modifiers;
    public int index;

    @Override
    public final int n() {
        return 17;
    }

    public TokenDescriptor(
            String pattern, char symbol, String name, String signature, String descriptor, int modifiers, int mask, int index) {
        super(pattern);
        this.symbol = symbol;
        this.name = name;
        this.signature = signature;
        this.descriptor = descriptor;
        this.modifiers = modifiers;
        this.index = index;
    }
}
