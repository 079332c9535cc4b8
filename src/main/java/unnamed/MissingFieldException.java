/*
 * Compilation error for an unknown field, with the message "no such field: " plus the name,
 * keeping the name and its context.
 */
package unnamed;

public class MissingFieldException extends CompilationException {
    private static final long serialVersionUID = 1L;
    public String fieldName;
    public NamedSerializableBase owner;

    public MissingFieldException(String name, NamedSerializableBase context) {
        super("no such field: " + name);
        this.fieldName = name;
        this.owner = context;
    }
}
