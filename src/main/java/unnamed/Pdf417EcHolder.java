package unnamed;

public final class Pdf417EcHolder {
    /**
     * The value is not kept; the read can still trigger that class's static initialization.
     */
    public Pdf417EcHolder() {
        // Reads a static field of the error-correction class.
        com.google.zxing.pdf417.decoder.ec.ModulusGF value = com.google.zxing.pdf417.decoder.ec.ModulusGF.PDF417_GF;
    }
}
