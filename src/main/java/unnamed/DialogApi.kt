/*
 * Room DAO that fetches and saves a dialog and observes or dismisses dialogs for an EasterEggStep.
 */
package unnamed

import com.brinetia.brinetia.model.models.liveops.Dialog
import kotlinx.coroutines.flow.Flow
import androidx.room.Dao

@Dao
interface DialogApi {
    suspend fun fetchDialog(): Any?

    suspend fun saveDialog(dialog: Dialog): Any?

    fun observeDialogs(step: EasterEggStep): Flow<*>

    suspend fun dismissDialog(step: EasterEggStep): Any?
}
