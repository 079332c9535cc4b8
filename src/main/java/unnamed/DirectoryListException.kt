package unnamed

import java.io.File
import kotlin.io.FileSystemException as FileAccessException

/**
 * The message is fixed; the second base argument is always null here.
 */
public class DirectoryListException(file: File) :
    FileAccessException(file, null, "Cannot list files in a directory")
