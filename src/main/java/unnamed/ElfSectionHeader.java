package unnamed;

/**
 * Minimal model of an ELF section header.
 */
public class ElfSectionHeader {
    @Override
    public final String toString() {
        // This always prints name=null and type=0x0, since no fields are read.
        return "ElfSectionHeader[name=" + null + ", type=0x" + Long.toHexString(0L) + "]";
    }
}
