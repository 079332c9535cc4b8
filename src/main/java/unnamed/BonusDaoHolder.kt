/*
 * On construction, asks the app's registry, when there is one, to inject bonusDao into this
 * holder; with no registry, reading bonusDao throws.
 */
package unnamed

import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.bonus.BonusDao
import androidx.annotation.Keep

@Keep
class BonusDaoHolder {
    lateinit var bonusDao: BonusDao

    init {
        val appComponent = App.appComponent
        val daoRegistry: NotificationRegistry? = App.notificationRegistry
        daoRegistry?.inject(this)
    }

    companion object
}
