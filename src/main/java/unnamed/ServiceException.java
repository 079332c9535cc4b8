/*
 * Checked exception whose toString simply defers to Throwable's; serialVersionUID is fixed at 1.
 */
package unnamed;

public class ServiceException extends Exception {
    private static final long serialVersionUID = 1;

    @Override // java.lang.Throwable
    public final String toString() {
        return super.toString();
    }
}
