package unnamed;

import java.util.List;

public abstract class EntityInsertionAdapter2<T> extends SharedStatementBase {
    public EntityInsertionAdapter2(androidx.room.f0 database) {
        super(database);
    }

    public abstract void bind(CompiledStatement statement, Object entity);

    public final void insert(Object entity) {
        CompiledStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    public final void insertAll(List entities) {
        CompiledStatement stmt = acquire();
        try {
            for (Object entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }
    public final long insertAndReturnId(Object entity) {
        CompiledStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
