/*
 * Turns each RTP packet into one sample on trackOutput, and b must run before d or d fails at
 * requireNonNull. d writes data.b minus data.a bytes and stamps them at baseTimeUs plus the packet
 * timestamp's distance from lastTimestamp, scaled through TimeUtil by 1000000 over rtpSource.b. a
 * and c replace that reference point. A sequence number other than f.a of the previous one only
 * logs a warning, and the packet is still written.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

public final class RtpPcmTrackWriter implements com.google.android.exoplayer2.source.rtsp.reader.i {
	public final com.google.android.exoplayer2.source.rtsp.i rtpSource;
	public long baseTimeUs;
	public long lastTimestamp;
	public int lastSequenceNumber;
	public TrackOutput trackOutput;

	/**
	 * Creates a new instance.
	 */
	public RtpPcmTrackWriter(com.google.android.exoplayer2.source.rtsp.i rtpSource) {
		this.rtpSource = rtpSource;
		lastTimestamp = -9223372036854775807L;
		baseTimeUs = 0;
		// -1 means no packet has arrived yet, so the first packet skips the sequence check.
		lastSequenceNumber = -1;
	}

	@Override
	public final void a(long lastTimestamp, long baseTimeUs) {
		this.lastTimestamp = lastTimestamp;
		this.baseTimeUs = baseTimeUs;
	}

	@Override
	public final void b(com.google.android.exoplayer2.extractor.e extractorOutput, int trackId) {
		trackOutput = extractorOutput.m(trackId, 1);
		trackOutput.c(rtpSource.a_4);
	}

	@Override
	public final void c(long lastTimestamp) {
		this.lastTimestamp = lastTimestamp;
	}

	@Override
	public final void d(int sequenceNumber, long timestamp, ParsableByteArray data, boolean rtpMarker) {
		// Throws NullPointerException if b has not yet created trackOutput.
		Objects.requireNonNull(trackOutput);

		// Check RTP sequence number.
		if (lastSequenceNumber != -1 && sequenceNumber != com.google.android.exoplayer2.source.rtsp.f.a(lastSequenceNumber)) {
			Log.w(
					"RtpPcmReader",
					TimeUtil.formatInvariant(
							"Received RTP packet with unexpected sequence number. Expected: %d; received: %d.",
							com.google.android.exoplayer2.source.rtsp.f.a(lastSequenceNumber), sequenceNumber));
		}

		// The difference is not clamped, so a timestamp below lastTimestamp passes a negative
		// offset to the scaler.
		long timeUs = baseTimeUs + TimeUtil.scaleLargeTimestamp(timestamp - lastTimestamp, 1000000L, rtpSource.b);

		int sampleSize = data.b - data.a;

		trackOutput.b(sampleSize, data);
		trackOutput.d(timeUs, 1, sampleSize, 0, null);

		// Updated only after the sample is written, so the next packet is checked against this
		// one.
		lastSequenceNumber = sequenceNumber;
	}
}
