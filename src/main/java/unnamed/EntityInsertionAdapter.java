package unnamed;

/**
 * Inserts one entity per call through a shared statement.
 */
public abstract class EntityInsertionAdapter<T> extends SharedStatement
{
    /**
     * Must fill the statement's parameters from entity before it is executed.
     */
    public abstract void bind(final SqlStatement statement, final T entity);
    
    public EntityInsertionAdapter(final androidx.room.f0 database) {
        super(database);
    }
    
    public final void insert(final T t) {
        final SqlStatement statement = this.acquire();
        try {
            this.bind(statement, t);
            statement.execute();
        }
        finally {
            // Runs even when bind or execute throws.
            this.release(statement);
        }
    }
}
