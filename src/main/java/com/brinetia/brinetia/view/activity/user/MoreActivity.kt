/*
 * Shows the "more" menu screen, built from the MoreView in the activity_more layout. It makes that
 * view's header visible and sets a listener on its x_button. When the launch intent carries the
 * extra "open_activity_from_more_menu", it at once starts the requested screen on top. Going back
 * plays a slide_to_bottom exit animation.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity
import com.brinetia.brinetia.view.views.user.MoreView
import unnamed.ActivityFinisher
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep

@Keep
class MoreActivity : BaseActivity() {
    /**
     * Nullable because it is only assigned in onCreate, and the safe calls below then skip setup
     * if the layout has no more_container.
     */
    private var moreView: MoreView? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this screen's exit uses slide_to_bottom while the screen beneath
        // uses the nothing animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this)
        setContentView(R.layout.activity_more)
        // Must follow setContentView, otherwise the lookup finds no view.
        moreView = findViewById(R.id.more_container)
        moreView?.onCreate()

        val header = moreView?.findViewById<View>(R.id.activity_top)
        header?.visibility = View.VISIBLE
        moreView?.findViewById<View>(R.id.x_button)?.setOnClickListener(ActivityFinisher(this, 2))

        // Open the screen the caller asked for on top of this menu
        when(intent?.getStringExtra("open_activity_from_more_menu"))
        {
            "settings" -> {
                // This local intent shadows the activity's own intent inside the branch. For
                // example, extra "settings" opens SettingsActivity, while null or any other value
                // opens nothing more. REORDER_TO_FRONT brings an existing instance forward instead
                // of stacking a new one.
                val intent = Intent(this, SettingsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                overridePendingTransition(R.anim.nothing, R.anim.nothing)
            }
            "my_rewards" -> {
                val intent = Intent(this, PurchasesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                overridePendingTransition(R.anim.nothing, R.anim.nothing)
            }
        }
    }
}
