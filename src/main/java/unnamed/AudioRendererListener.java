/*
 * Declares callbacks for decoder setup and release, decoder stats, format changes, errors, counts,
 * position, rendered output and underruns. Most kinds come in a primary form and a Secondary form
 * with the same parameters. It also declares methods to attach a player with a Looper, add
 * listeners, update a queue, notify listeners and release.
 */
package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import java.util.List;

/**
 * An implementor must also supply every member of the four library interfaces extended here.
 */
public interface AudioRendererListener extends com.google.android.exoplayer2.t0.g,
        com.google.android.exoplayer2.source.q,
        com.google.android.exoplayer2.upstream.b.a,
        com.google.android.exoplayer2.drm.i {
    void onSecondaryDecoderStatsReleased(DecoderStats stats);

    void onSecondaryDecoderInitialized(long j, long j2, String str);

    void onDecoderInitialized(long j, long j2, String str);

    void onPositionAdvanced(long j);

    void onDecoderStatsReleased(DecoderStats stats);

    /**
     * The int and long are unnamed, and the Secondary variant takes the same pair.
     */
    void onCountUpdated(int j, long j2);

    void updateQueue(List list, com.google.android.exoplayer2.source.p.b bVar);

    void onError(Exception e);

    void onFormatChanged(Format b0Var, TrackKey tk);

    void onSecondaryCountUpdated(int j, long j2);

    void attachPlayer(com.google.android.exoplayer2.t0 t0Var, Looper looper);

    void onOutputRendered(long j, Object obj);

    void onSecondaryDecoderReleased(String str);

    void onSecondaryDecoderStatsReady(DecoderStats stats);

    void onDecoderStatsReady(DecoderStats stats);

    /**
     * Unlike the count callbacks, this one takes one int and two longs.
     */
    void onUnderrun(int j, long j2, long j3);

    void addListener(com.google.android.exoplayer2.analytics.d dVar);

    void onDecoderReleased(String str);

    void onSecondaryFormatChanged(Format b0Var, TrackKey tk);

    void onSecondaryError(Exception e);

    void onCodecError(Exception e);

    void notifyListeners();

    void release();
}
