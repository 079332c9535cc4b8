/*
 * Hosts the MoreView screen as a standalone activity that slides down when it closes. It can also
 * forward straight to the purchases or settings screen named in its launching intent.
 */
package com.brinetia.brinetia.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.purchase.PurchasesActivity
import com.brinetia.brinetia.utils.ScreenUtils

class MoreActivity : BrinetiaActivity() {

    private var moreView: MoreView? = null

    /**
     * The close button also goes through here, so both ways out use the slide-to-bottom animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this)
        setContentView(R.layout.activity_more)

        moreView = findViewById(R.id.more_container)
        // MoreView's own onCreate runs before its top bar is made visible and the close button is
        // wired.
        moreView?.onCreate()
        moreView?.findViewById<View>(R.id.activity_top)?.visibility = View.VISIBLE
        moreView?.findViewById<View>(R.id.x_button)?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        val openActivityString = intent?.getStringExtra("open_activity_from_more_menu")
        openActivityString?.let {
            // Any other value returns from onCreate without launching anything; the setup above
            // has already run by then.
            val intent = when (it) {
                    "my_rewards" -> Intent(this, PurchasesActivity::class.java)
                    "settings" -> Intent(this, SettingsActivity::class.java)
                    else -> return
                }
            // bring an existing instance of the activity to the front instead of creating a new one
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
            // dont show transition animation
            overridePendingTransition(R.anim.nothing, R.anim.nothing)
        }
    }
}
