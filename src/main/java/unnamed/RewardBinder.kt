package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import androidx.annotation.Keep

/**
 * Supertype of RewardActivityBinder, with the members RewardActivityBinder overrides.
 */
interface RewardBinder {
    fun bindReward(activity: Activity, reward: RewardDelegate): Unit
}
