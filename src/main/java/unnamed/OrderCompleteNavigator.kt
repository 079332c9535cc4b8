/*
 * Opens the order-complete screen for a reward and supplies a success dialog. showOrderComplete
 * passes the reward as an intent extra, starts the activity with FLAG_ACTIVITY_NEW_TASK and a
 * slide-from-bottom transition, and always returns true. buildDialog uses only the context.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.github.javiersantos.materialstyleddialogs.d
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.reward.OrderCompleteActivity
import org.json.JSONObject
import androidx.annotation.Keep

@Keep
object OrderCompleteNavigator : RewardNavigator {
  override fun showOrderComplete(context: Activity, reward: RewardDelegate): Boolean {
    val intent = Intent(context, OrderCompleteActivity::class.java)
    intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    return true
  }

  override fun buildDialog(
    context: Activity,
    reward: RewardDelegate,
    localUser: LocalUser,
    data: JSONObject,
    onBackPressed: () -> Unit
  ): d.b {
    return createSuccessDialog(context)
  }
}
