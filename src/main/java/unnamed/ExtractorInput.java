/*
 * Declares a byte-input contract on top of DataReader. It covers full and partial reads, a peek
 * position that can be read from, advanced or reset, skips, and queries for length, read position
 * and peek position.
 */
package unnamed;

public interface ExtractorInput extends DataReader {
    void resetPeekPosition();

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void advancePeekPosition(int length);

    long getLength();

    long getPosition();

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void skipFully(int length);

    long getPeekPosition();

    void peekFully(int offset, byte[] target, int length);

    int peek(int offset, byte[] target, int length);

    /**
     * Redeclares the read method inherited from DataReader.
     */
    @Override
    int read(byte[] target, int offset, int length);

    void readFully(byte[] target, int offset, int length);
}
