/*
 * Checked exception type that declares only a serial version id.
 */
package unnamed;

public final class ExceptionWrapper extends Exception
{
    private static final long serialVersionUID = -8307801916948173232L;
}
