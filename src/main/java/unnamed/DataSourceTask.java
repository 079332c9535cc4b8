/*
 * Adapts a bulk DAO write to a one-argument function so it can be run as a suspending call. The
 * function receives a Continuation, and type picks which default DAO routine receives the source
 * and the item list.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDaoImpl;
import kotlin.jvm.functions.Function1;

public final class DataSourceTask implements Function1 {
    /**
     * 0 updates all items, 1 inserts all items, and any other value inserts the items by id.
     */
    public final int type;

    public final List items;

    public final MixlistDaoImpl source;

    @Override
    public final Object invoke(Object obj) {
        return invokeSuspend(obj);
    }

    public final Object invokeSuspend(Object obj) {
        int type = this.type;
        switch (type) {
            case 0:
                MixlistDaoImpl dao = this.source;
                // The function argument must be a Continuation; anything else fails here with
                // ClassCastException.
                Continuation continuation = (Continuation) obj;
                // Calling getClass on a null source throws NullPointerException, so a missing DAO
                // fails before the write routine is called.
                dao.getClass();
                return MixlistDao.MixlistDaoDefaults.updateAllItems(dao, this.items, continuation);
            case 1:
                MixlistDaoImpl insertDao = this.source;
                Continuation insertContinuation = (Continuation) obj;
                insertDao.getClass();
                return MixlistDao.MixlistDaoDefaults.insertAllItems(insertDao, this.items, insertContinuation);
            default:
                MixlistDaoImpl insertByIdDao = this.source;
                Continuation insertByIdContinuation = (Continuation) obj;
                insertByIdDao.getClass();
                return MixlistDao.MixlistDaoDefaults.insertAllItemsById(insertByIdDao, this.items, insertByIdContinuation);
        }
    }

    public DataSourceTask(MixlistDaoImpl source, List list, int type) {
        this.type = type;
        this.source = source;
        this.items = list;
    }
}
