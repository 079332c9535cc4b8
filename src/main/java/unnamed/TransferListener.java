/*
 * Callback for data transfer events: start, progress with a byte count, end, and stream close,
 * with each event tagged by data spec and network flag.
 */
package unnamed;

public interface TransferListener {
    void onTransferStart(com.google.android.exoplayer2.upstream.e dataSpec, boolean isNetwork);

    void onStreamClosed();

    void onTransferEnd(com.google.android.exoplayer2.upstream.e dataSpec, boolean isNetwork);

    void onTransferProgress(com.google.android.exoplayer2.upstream.e dataSpec, boolean isNetwork, int bytesTransferred);
}
