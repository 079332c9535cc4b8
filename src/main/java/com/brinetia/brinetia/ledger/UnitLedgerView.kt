/*
 * Shows the user's credit explanation with a tappable shop phrase, a button that opens the full
 * ledger screen and a short list of the latest transactions. When the "loyalty_gems" feature is
 * on, the button opens the gem ledger instead. In onCreate the view reuses
 * UnitLedgerManager.firstTransactions when that list is non-empty, and otherwise fetches the first
 * page behind a loader. Fetch results pass through a WeakReference and the nullable onSuccess and
 * onFailure fields. A result that arrives after onDestroy has cleared those fields is dropped.
 * Nothing in onCreate runs unless a local user exists.
 */
package com.brinetia.brinetia.ledger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView
import java.lang.ref.WeakReference

class UnitLedgerView : ConstraintLayout, MainView {
    /**
     * Passes true as the second adapter argument, where UnitLedgerFragment passes false.
     */
    private val ledgerAdapter = UnitLedgerAdapter(context, true)
    private var recyclerView: RecyclerView? = null
    private var loaderView: LoaderView? = null
    private var textView: TextView? = null
    private var background: TextView? = null
    var onShopClick: (() -> Unit)? = null

    /**
     * Kept as fields rather than handed straight to the fetch, so that onDestroy can null them and
     * late results do nothing.
     */
    private var onSuccess: ((result: List<UnitTransaction>) -> Unit)? = null
    private var onFailure: ((errDomain: String, errMessage: String, statusCode: Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onCreate() {
        // With no local user, no views are bound and no ledger is loaded or shown.
        UserManager.localUser()?.apply {
            textView = findViewById(R.id.unit_text)
            setUpText(this)

            findViewById<View>(R.id.unit_ledger_button)
                .setOnClickListener(OneTimeClickListener {
                    val intent = if (FeatureManager.checkEnabled("loyalty_gems")) {
                        Intent(context, UnitGemLedgerActivity::class.java).apply {
                            putExtra("gems_page", false)
                        }
                    } else {
                        Intent(context, UnitLedgerActivity::class.java)
                    }
                    context.startActivity(intent)
                    (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                })

            recyclerView = findViewById(R.id.scroll_view)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView?.adapter = ledgerAdapter
            recyclerView?.layoutManager = layoutManager

            loaderView = findViewById(R.id.loader)
            background = findViewById(R.id.empty_text)

            // An empty first page leaves the cache empty, so every later onCreate fetches again
            // instead of showing a cached empty state.
            if (UnitLedgerManager.firstTransactions.isEmpty()) {
                loadLedger()
            } else {
                showLedger(UnitLedgerManager.firstTransactions)
            }
        }
    }

    private fun loadLedger() {
        loaderView?.show()
        ledgerAdapter.clearItems()

        // An empty result hides the list and shows the empty-text view; its emoji message is set
        // only on API 24 (N) and above.
        onSuccess = {
            Analytics.logEvent("LEDGER_DROP_DOWN_SUCCESS", Bundle().apply {
                putInt("NUM_TRANSACTIONS", it.size)
            })
            ledgerAdapter.addTransactions(it)
            loaderView?.cancel()
            if (it.isEmpty()) {
                background?.visibility = View.VISIBLE
                recyclerView?.visibility = View.INVISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    background?.text = context.getString(R.string.empty_ledger_message_emoji)
                }
            }
        }
        onFailure = { errDomain, errMessage, errCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
            loaderView?.cancel()
        }

        // The weak reference lets the view be collected while a request is pending, after which
        // both callbacks do nothing.
        val viewRef = WeakReference(this)
        UnitLedgerManager.fetchLedger(context, 0L,
            { result -> viewRef.get()?.onSuccess?.invoke(result) },
            { errDomain, errMessage, errCode -> viewRef.get()?.onFailure?.invoke(errDomain, errMessage, errCode) })
    }

    private fun setUpText(localUser: User) {
        var unitTextEncrypt = context.getString(R.string.ledger_explanation)
        // The user's credits value is inserted into the explanation text before the shop phrase is
        // coloured.
        unitTextEncrypt = StringHelper.insertString(unitTextEncrypt, localUser.credits.toString())

        val unitString = context.getString(R.string.ledger_shop)

        // The shop phrase is coloured with the theme's accent colour.
        val unitStringReal = StringHelper.insertColoredStrings(
            context,
            unitTextEncrypt,
            listOf(unitString),
            null,
            R.attr.colorAccent,
            false,
            '2'
        )

        // A tap anywhere on the text logs the event and calls onShopClick, which does nothing
        // while it is null.
        textView?.setOnClickListener {
            Analytics.logEvent("UNITS_DROP_DOWN_SHOP")
            onShopClick?.invoke()
        }
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = unitStringReal
    }

    /**
     * The cached path shows no loader, logs no analytics event and makes no fetch, but it uses the
     * same empty-state handling as a fetched empty result.
     */
    private fun showLedger (unitTransactions: List<UnitTransaction>) {
        ledgerAdapter.clearItems()
        ledgerAdapter.addTransactions(unitTransactions)

        if (unitTransactions.isEmpty()) {
            background?.visibility = View.VISIBLE
            recyclerView?.visibility = View.INVISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                background?.text = context.getString(R.string.empty_ledger_message_emoji)
            }
        }
    }

    /**
     * Clearing these callbacks makes any pending fetch result and any later shop tap do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        onSuccess = null
        onFailure = null
        onShopClick = null
    }
}
