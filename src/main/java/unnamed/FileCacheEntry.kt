package unnamed

import kotlin.Metadata
import java.io.File

/**
 * A [DataSource] that reads from [sink] and copies it into a temporary file in
 * [cacheDirectory] when a file is requested.
 *
 * @param sink The source holding the data. It is set to null once its data was copied to
 *      [cachedFile].
 * @param cacheDirectory The directory that holds the temporary file.
 */
class FileCacheEntry(
    private var sink: ByteSource?,
    private val cacheDirectory: File,
    private val cacheConfig: DataSource.Metadata,
) : DataSource() {
    /**
     * Before createSnapshot the data is in sink; after it, cachedFile holds it and sink is either
     * null or a source reopened from that file.
     */
    private var cachedFile: FilePath? = null
    private var closed = false

    init {
        // Throws IllegalArgumentException at construction; createSnapshot creates its temporary
        // file in this directory.
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override val metadata: DataSource.Metadata
        get() = cacheConfig

    /**
     * Returns the file the data was copied to, or null if it was not copied yet.
     */
    @Synchronized
    override fun getCachedFile(): FilePath? {
        checkNotClosed()

        return cachedFile
    }

    /** Returns a source for reading the data, reopening the cached file if needed. */
    @Synchronized
    override fun openSink(): ByteSource {
        checkNotClosed()

        // Repeated calls return the same instance, so callers share its read position.
        sink?.let { return it }

        // Reached after createSnapshot cleared sink. cachedFile!! throws if neither a source nor a
        // snapshot exists. The reopened source is kept for later calls.
        return okio.h.c(okio.d.a_5.m(cachedFile!!)).also { sink = it }
    }

    /**
     * Copies the data into a temporary file in [cacheDirectory] and returns that file.
     *
     * If it is called multiple times, the same file is returned.
     */
    @Synchronized
    override fun createSnapshot(): FilePath {
        checkNotClosed()

        cachedFile?.let { return it }

        val snapshotFile = FilePath.fromFile(File.createTempFile("tmp", null, cacheDirectory))
        // use closes the written file even when writeAll throws; cachedFile then stays unset.
        try {
            okio.h.b(okio.d.a_5.l(snapshotFile)).use { appendableSink -> appendableSink.writeAll(sink!!) }
        } catch (e: Throwable) {
            runCatching { okio.d.a_5.d(snapshotFile) }
            throw e
        }

        // writeAll has drained sink, so later reads go through cachedFile instead.
        sink = null
        cachedFile = snapshotFile
        return snapshotFile
    }

    /** Closes the entry: closes the source and deletes the cached file. */
    @Synchronized
    override fun close() {
        // close does not call checkNotClosed, so it may be called again.
        closed = true
        sink?.let { CloseableUtils.closeQuietly(it) }
        cachedFile?.let { okio.d.a_5.d(it) }
    }

    private fun checkNotClosed() {
        // Throws IllegalStateException once close has run.
        check(!closed) { "closed" }
    }
}
