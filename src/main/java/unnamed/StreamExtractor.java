package unnamed;

import java.io.IOException;

/**
 * Interface of six methods: init with an output, read from an input source, two state queries,
 * getUnderlying and release.
 */
public interface StreamExtractor {

    boolean isEnded();
    void init(com.google.android.exoplayer2.extractor.e output);
    boolean isReady();
    StreamExtractor getUnderlying();
    void release();
    boolean read(ExtractorInputSource input) throws IOException;
}
