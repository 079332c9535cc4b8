package unnamed

/**
 * Lowercase digits, indexed by nibble value 0 to 15.
 */
val HEX_DIGITS =
    "0123456789abcdef".toByteArray()

/**
 * newline is the index of the newline byte; for example "ab\r\n" has newline 3 and returns "ab"
 * after consuming 4 bytes.
 */
fun SegmentedBuffer.readUtf8Line(newline: Long): String =
    when {
        // A '\r' right before the '\n' belongs to the line terminator.
        newline > 0L && byteAt(newline - 1L) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            readString(newline - 1L).also {
                skipBytes(2L)
            }
        }

        else -> {
            // Read everything until '\n', then skip the '\n'.
            readString(newline).also {
                skipBytes(1L)
            }
        }
    }

/**
 * Returns the matched option index, -1 for no match, or -2 when allowMissing is set and the data
 * may be incomplete.
 */
fun SegmentedBuffer.select(options: SelectOptions, allowMissing: Boolean): Int {
    val head = this.head ?: return if (allowMissing) {
        -2
    } else {
        -1
    }

    var segment: BufferSegment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie

    var triePos = 0

    var result = -1

    scanTrie@ while (true) {
        // Each node starts with a kind word and a prefix-match index, where -1 means none.
        val node = trie[triePos++]

        val prefix = trie[triePos++]
        if (prefix != -1) {
            // Remembers the longest option matched so far, returned when a longer match fails.
            result = prefix
        }

        // Fell off the end of the buffer.
        if (segment == null) {
            break
        }

        var nextStep = 0
        var nextPos = pos
        if (node < 0) {
            // A scan node: the next -node trie entries must all match in order.
            val toCheck = triePos + node * -1

            while (true) {
                nextPos = pos + 1
                val byte = (data[pos].toInt() and 0xff)
                val nextTriePos = triePos + 1
                // A mismatch part-way through returns the best prefix match already recorded.
                if (byte != trie[triePos]) return result

                val scanComplete = (nextTriePos == toCheck)
                if (nextPos == limit) {
                    // Continue in the next segment.
                    val nextSegment = segment!!.next!!
                    segment = nextSegment

                    nextPos = nextSegment.pos
                    data = nextSegment.data
                    limit = nextSegment.limit

                    // Wrapped around to the first segment: no more data.
                    if (nextSegment === head) {
                        if (!scanComplete) {
                            // Data ran out mid-scan, so the result depends on allowMissing.
                            break@scanTrie
                        }
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[nextTriePos]
                    break
                }
                pos = nextPos
                triePos = nextTriePos
            }
        } else {
            // A select node: 'node' candidate bytes followed by their next steps.
            nextPos = pos + 1
            val byte = (data[pos].toInt() and 0xff)
            // For example node 2 lists two candidate bytes, then their two next steps.
            val selectLimit = triePos + node

            while (true) {
                // No match.
                if (triePos == selectLimit) return result

                if (byte == trie[triePos]) {
                    // Next steps sit node entries after their candidate byte.
                    nextStep = trie[triePos + node]

                    if (nextPos == limit) {
                        val nextSegment = segment!!.next!!
                        segment = nextSegment

                        nextPos = nextSegment.pos
                        data = nextSegment.data
                        limit = nextSegment.limit
                        if (nextSegment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the selected index; a negative one is the next trie position.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
        pos = nextPos
    }

    // The buffer ended before a decision; with allowMissing the caller can wait for more bytes.
    return if (allowMissing) -2 else result
}
