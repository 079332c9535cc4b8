/*
 * Parses raw AMR audio, narrowband or wideband, into samples for one track. sniffHeader recognises
 * and skips the text header, and read then does one step per call: it emits the track format once,
 * reads a frame's header byte to get the frame size from the table for the band, copies that many
 * bytes into the track output, and stamps each completed frame with a time that advances 20000
 * microseconds per frame. read publishes a seek map once, and it is constant bitrate only when
 * flag bit 1 is set, the length is known and frame sizes stayed equal. seek resets the frame state
 * and turns a byte position into a time offset.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.EOFException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;

public final class AmrExtractor
implements Extractor {
    /**
     * Sample size in bytes for each narrowband frame type, indexed by the 4-bit type field from
     * readFrameSize; index 7 gives 32.
     */
    public static final int[] nbFrameSizes = new int[]{13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1};
    /**
     * The same table for wideband frame types; index 8 gives 61, the value copied into
     * wbFrameSizeBytes.
     */
    public static final int[] wbFrameSizes = new int[]{18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};
    /**
     * Text headers that sniffHeader compares against the start of the stream; the one that matches
     * sets isWideBand.
     */
    public static final byte[] amrNbHeader = TimeUtil.toBytes("#!AMR\n");
    public static final byte[] amrWbHeader = TimeUtil.toBytes("#!AMR-WB\n");
    /**
     * Passed to the format builder for both bands.
     */
    public static final int wbFrameSizeBytes = wbFrameSizes[8];
    /**
     * Size of the frame being copied, taken from its header; it is reported with the sample when
     * the frame completes, and seek resets it to 0.
     */
    public int currentFrameSize;
    /**
     * Input position recorded when the first frame header is read; the constant-bitrate seek map
     * and seek offsets are measured from here.
     */
    public long firstFramePosition;
    /**
     * Time of the next sample relative to seekTimeOffsetUs; it grows by 20000 per completed frame
     * and seek resets it.
     */
    public long frameTimeUs;
    public final int flags;
    /**
     * One-byte buffer for the frame header byte.
     */
    public final byte[] scratch;
    public SeekMap seekMap;
    public long seekTimeOffsetUs;
    public boolean isWideBand;
    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;
    /**
     * Holds -1 until the first frame header is read, then that frame's size; each later frame of
     * the same size increments sameFrameSizeCount.
     */
    public int expectedFrameSize;
    public boolean formatOutput;
    /**
     * Bytes of the current frame still to copy; 0 means the next read call starts with a new frame
     * header.
     */
    public int remainingFrameBytes;
    public int sameFrameSizeCount;
    public boolean seekMapSent;

    public AmrExtractor() {
        this.flags = 0;
        this.scratch = new byte[1];
        this.expectedFrameSize = -1;
    }

    /**
     * Reads the header byte at bufferPos 0 and returns the frame size for the current band, or
     * throws on bad padding bits or a frame type the band does not allow.
     */
    public final int readFrameSize(BufferedStreamInput extractorInput) throws FlaggedIOException {
        int validFrame;
        extractorInput.bufferPos = 0;
        extractorInput.peekFullyOrEnd(this.scratch, 0, 1, false);
        byte header = this.scratch[0];
        // Bits 0x80, 0x02 and 0x01 must be clear; because the byte is sign-extended, a set high
        // bit still leaves 0x80 after the mask and throws.
        if ((header & 0x83) > 0) {
            throw FlaggedIOException.createForMalformedContainer("Invalid padding bits for frame header " + (int)header, null);
        }
        // The type is bits 3 to 6, so header 0x3C gives type 7, which returns 32 for narrowband.
        int frameType = header >> 3 & 0xF;
        if (frameType >= 0) {
            if (frameType <= 15) {
                boolean wideBand = this.isWideBand;
                // Wideband rejects types 10 to 13 and narrowband rejects 12 to 14, and every other
                // value is accepted; the range checks around this always pass because the mask
                // keeps the value within 0 to 15.
                validFrame = wideBand && (frameType < 10 || frameType > 13) || !wideBand && (frameType < 12 || frameType > 14) ? 1 : 0;
            } else {
                validFrame = 0;
            }
        } else {
            validFrame = 0;
        }
        if (validFrame == 0) {
            throw FlaggedIOException.createForMalformedContainer(StringUtils.builder("Illegal AMR ").append(this.isWideBand ? "WB" : "NB").append(" frame type ").append(frameType).toString(), null);
        }
        int[] frameSizes = this.isWideBand ? wbFrameSizes : nbFrameSizes;
        return frameSizes[frameType];
    }

    /**
     * Checks for the narrowband header and then the wideband one, each compared from bufferPos 0.
     * On a match it sets isWideBand and skips the header bytes so the input sits at the first
     * frame; if neither matches it returns false without skipping.
     */
    public final boolean sniffHeader(BufferedStreamInput extractorInput) {
        int headerLength;
        byte[] header = amrNbHeader;
        extractorInput.bufferPos = 0;
        byte[] peeked = new byte[header.length];
        extractorInput.peekFullyOrEnd(peeked, 0, header.length, false);
        if (Arrays.equals(peeked, header)) {
            this.isWideBand = false;
            headerLength = header.length;
        } else {
            header = amrWbHeader;
            extractorInput.bufferPos = 0;
            byte[] peekedWide = new byte[header.length];
            extractorInput.peekFullyOrEnd(peekedWide, 0, header.length, false);
            if (Arrays.equals(peekedWide, header)) {
                this.isWideBand = true;
                headerLength = header.length;
            } else {
                return false;
            }
        }
        extractorInput.skipFully(headerLength);
        return true;
    }

    @Override
    public final int read(ExtractorInput extractorInput, TimestampHolder positionHolder) throws EOFException, FlaggedIOException {
        Assertions.f(this.trackOutput);
        BufferedStreamInput input = (BufferedStreamInput)extractorInput;
        // At position 0 the header must be present, or the stream is rejected.
        if (input.position == 0L && !this.sniffHeader(input)) {
            throw FlaggedIOException.createForMalformedContainer("Could not find AMR header.", null);
        }
        // The format is sent only once: the wideband mime type with 16000 Hz, or the narrowband
        // one with 8000 Hz.
        if (!this.formatOutput) {
            this.formatOutput = true;
            boolean wideBand = this.isWideBand;
            String mimeType = wideBand ? "audio/amr-wb" : "audio/3gpp";
            int sampleRate = wideBand ? 16000 : 8000;
            TrackOutput trackOutput = this.trackOutput;
            Format.Builder builder = new Format.Builder();
            builder.f_4 = mimeType;
            builder.e = wbFrameSizeBytes;
            builder.j = 1;
            builder.k = sampleRate;
            trackOutput.c(new Format(builder));
        }
        int result;
        readSample: {
            endOfInput: {
                // A new frame starts only after the previous one has been fully copied; an end of
                // input while reading the header ends the stream with result -1.
                if (this.remainingFrameBytes == 0) {
                    int frameSize;
                    try {
                        // lets the compiler accept the EOFException handler below
                        if (false) {
                            throw (EOFException) null;
                        }
                        frameSize = this.readFrameSize(input);
                        this.currentFrameSize = frameSize;
                    }
                    catch (EOFException eofException) {
                        break endOfInput;
                    }
                    this.remainingFrameBytes = frameSize;
                    if (this.expectedFrameSize == -1) {
                        this.firstFramePosition = input.position;
                        this.expectedFrameSize = frameSize;
                    }
                    if (this.expectedFrameSize == frameSize) {
                        this.sameFrameSizeCount++;
                    }
                }
                // Copies at most the bytes left in the frame, and -1 means the input ended.
                // Otherwise the remainder shrinks, and a partly copied frame keeps its state so
                // the next call resumes it.
                int bytesRead = this.trackOutput.a(extractorInput, this.remainingFrameBytes, true);
                if (bytesRead != -1) {
                    if ((this.remainingFrameBytes -= bytesRead) <= 0) {
                        // The sample time is the seek offset plus the running frame time; for
                        // example, the third frame after a seek to 0 lands at 40000.
                        this.trackOutput.d(this.seekTimeOffsetUs + this.frameTimeUs, 1, this.currentFrameSize, 0, null);
                        this.frameTimeUs += 20000L;
                    }
                    result = 0;
                    break readSample;
                }
            }
            result = -1;
        }
        long streamLength = input.streamLength;
        // The seek map is sent once. A constant-bitrate map needs flag bit 1, a known length and
        // the latest frame matching the first frame's size, and it waits until 20 matching frames
        // have been seen unless the input ended. Every other case gets an unseekable map.
        if (!this.seekMapSent) {
            int flags = this.flags;
            if ((flags & 1) != 0 && streamLength != -1L) {
                int expectedFrameSize = this.expectedFrameSize;
                if (expectedFrameSize == -1 || expectedFrameSize == this.currentFrameSize) {
                    if (this.sameFrameSizeCount < 20 && result != -1) {
                        return result;
                    }
                    boolean allowSeeksIfLengthUnknown = (flags & 2) != 0;
                    // Bits per second for a constant frame size with one frame per 20000
                    // microseconds; for example, 32 bytes gives 32 * 8 * 1000000 / 20000 = 12800.
                    int bitrate = (int)(expectedFrameSize * 8L * 1000000L / 20000L);
                    ConstantBitrateSeekMap constantBitrateSeekMap = new ConstantBitrateSeekMap(streamLength, this.firstFramePosition, bitrate, expectedFrameSize, allowSeeksIfLengthUnknown);
                    this.seekMap = constantBitrateSeekMap;
                    this.extractorOutput.s(constantBitrateSeekMap);
                    this.seekMapSent = true;
                    return result;
                }
            }
            SeekMap.Unseekable unseekable = new SeekMap.Unseekable(-9223372036854775807L);
            this.seekMap = unseekable;
            this.extractorOutput.s(unseekable);
            this.seekMapSent = true;
        }
        return result;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = extractorOutput.m(0, 1);
        extractorOutput.h();
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.frameTimeUs = 0L;
        this.currentFrameSize = 0;
        this.remainingFrameBytes = 0;
        if (position != 0L) {
            SeekMap seekMap = this.seekMap;
            if (seekMap instanceof ConstantBitrateSeekMap) {
                ConstantBitrateSeekMap constantBitrateSeekMap = (ConstantBitrateSeekMap)seekMap;
                long firstFramePosition = constantBitrateSeekMap.b;
                int bitrate = constantBitrateSeekMap.b_4;
                this.seekTimeOffsetUs = Math.max(0L, position - firstFramePosition) * 8L * 1000000L / bitrate;
                return;
            }
        }
        this.seekTimeOffsetUs = 0L;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        return this.sniffHeader((BufferedStreamInput)extractorInput);
    }

    @Override
    public final void release() {
    }

    /**
     * Source-only type-use annotation with no members, so it is not kept in class files.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE_USE)
    public @interface FlagsAnnotation {
    }
}
