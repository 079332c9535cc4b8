/*
 * Container whose only member is a nested IOException subclass with no extra members.
 */
package unnamed;

import java.io.IOException;

public final class IoErrors {
    public static class FileIoException extends IOException {}

}
