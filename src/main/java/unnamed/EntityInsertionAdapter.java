/*
 * Room insertion helper: insert acquires the shared compiled statement, has the subclass bind the
 * entity's values, executes it, and releases the statement in a finally block, even when binding
 * or execution throws.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement
{
    /**
     * Subclasses write the entity's values into the statement's parameters.
     */
    public abstract void bind(final SupportSQLiteStatement statement, final T entity);
    
    public EntityInsertionAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }
    
    public final void insert(final T t) {
        final SupportSQLiteStatement statement = this.acquire();
        try {
            this.bind(statement, t);
            statement.execute();
        }
        finally {
            this.release(statement);
        }
    }
}
