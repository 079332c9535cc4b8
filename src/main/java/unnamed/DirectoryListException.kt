package unnamed

import java.io.File

/**
 * The message is fixed; the second base argument is always null here.
 */
public class DirectoryListException(file: File) :
    FileAccessException(file, null, "Cannot list files in a directory")
