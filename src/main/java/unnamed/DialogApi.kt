package unnamed

import com.brinetia.brinetia.model.models.liveops.Dialog
import kotlinx.coroutines.flow.Flow as tc6
import androidx.room.Dao as jj3

@jj3
interface DialogApi {
    suspend fun fetchDialog(): Any?

    suspend fun saveDialog(dialog: Dialog): Any?

    fun observeDialogs(step: EasterEggStep): tc6<*>

    suspend fun dismissDialog(step: EasterEggStep): Any?
}
