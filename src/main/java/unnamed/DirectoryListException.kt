/*
 * Exception for a directory whose file listing failed; it has no other file and a fixed reason.
 */
package unnamed

import java.io.File
import kotlin.io.FileSystemException

public class DirectoryListException(file: File) :
    FileSystemException(file, null, "Cannot list files in a directory")
