package com.brinetia.brinetia.view.activity.signUp

import android.os.Bundle
import androidx.annotation.Keep
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.databinding.ActivityWalkthroughBinding
import com.brinetia.brinetia.model.singleton.user.WalkthroughManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity

/**
 * The first-start walkthrough: one animation and text per page of [WalkthroughManager]. The last
 * page marks the walkthrough as seen and starts the home screen.
 */
@Keep
class WalkthroughActivity : BaseActivity() {

    private lateinit var binding: ActivityWalkthroughBinding
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalkthroughBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (WalkthroughManager.getData(0) == null) WalkthroughManager.initialize(this)

        binding.next.setOnClickListener { WalkthroughGoNextRefA(this).invoke() }
        binding.rightClick.setOnClickListener { WalkthroughGoNextRefB(this).invoke() }
        binding.leftClick.setOnClickListener { if (page > 0) showPage(page - 1) }
        showPage(0)
    }

    private fun showPage(index: Int) {
        val data = WalkthroughManager.getData(index) ?: return done()
        page = index
        binding.walkthroughText.text = data.text
        if (data.animation != 0) {
            binding.walkthroughAnimation.setAnimation(data.animation)
            binding.walkthroughAnimation.playAnimation()
        }
        binding.dotCount.setUpDots(index)
    }

    fun goNext() {
        if (WalkthroughManager.getData(page + 1) != null) showPage(page + 1) else done()
    }

    private fun done() {
        WalkthroughManager.setSeen()
        AppState.startHomeScreen(this, intent?.extras, skipPackageCheck = true)
        finish()
    }
}
