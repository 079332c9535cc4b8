/*
 * Page view that shows the local user's credit ledger. bind() finds the child views, writes the
 * credit balance into an explanation text whose tap goes through onShopButtonClick, and fills a
 * RecyclerView with unit transactions. Cached transactions from UnitLedgerManager are shown at
 * once. Otherwise fetchLedger is called with callbacks that reach the view only through a
 * WeakReference and the transactionsCallback and errorCallback fields. onDestroy nulls those
 * fields, so a late result does nothing.
 */
package com.brinetia.brinetia.view.views.ledger

import android.content.Context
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
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.AccessLockController
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.user.User
import androidx.annotation.Keep
import unnamed.LambdaClickListener
import java.lang.ref.WeakReference
import com.brinetia.brinetia.model.models.ledger.UnitTransaction
import unnamed.PageView
import com.brinetia.brinetia.model.singleton.ledger.UnitLedgerManager
import com.brinetia.brinetia.recycler.adapter.ledger.UnitLedgerAdapter

/**
 * Implements PageView; apart from bind and onDestroy, the lifecycle hooks do nothing here.
 */
@Keep
class UnitLedgerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    PageView {

    /**
     * Reused across binds; bind clears it before adding transactions, so rebinding does not
     * duplicate rows.
     */
    private val adapter: UnitLedgerAdapter = UnitLedgerAdapter(context, true)
    private var ledgerList: RecyclerView? = null
    private var loader: LoaderView? = null
    private var emptyText: TextView? = null
    private var explanationText: TextView? = null

    // Click and fetch callbacks, cleared in onDestroy()
    var onShopClick: (() -> Unit)? = null
    /**
     * Set only on the fetch path in bind(); it is cleared in onDestroy.
     */
    var transactionsCallback: ((List<UnitTransaction>) -> Unit)? = null
    var errorCallback: ((String, String, Int) -> Unit)? = null

    private fun setUpText(user: User) {
        // The balance is turned into text and put in the string's default placeholder; for
        // example, 150 credits makes the number 150 appear in the explanation.
        val credits = user.credits.toString()
        val fullText =
            SpannableTextUtils.replaceDefaultPlaceholder(context.getString(R.string.ledger_explanation), credits)
        // Styles the shop phrase with the theme's colorAccent attribute.
        val spanned = SpannableTextUtils.applySpanLists(
            context,
            fullText,
            listOf<CharSequence>(context.getString(R.string.ledger_shop)),
            null,
            listOf(R.attr.colorAccent), listOf(
                false
            ),
            null,
            '2'
        )
        // This flag goes with the lock request that onShopButtonClick creates.
        val params = Bundle()
        params.putBoolean("FROM_UNIT_LEDGER_SHOP_BUTTON", true)
        explanationText?.setOnClickListener { onShopButtonClick(this, params, it) }
        explanationText?.text = spanned
        explanationText?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind() {
        // Without a local user, nothing is bound and every child view stays null.
        val user = UserManager.getLocalUser() ?: return
        explanationText = findViewById<TextView>(R.id.unit_text)
        setUpText(user)
        findViewById<View>(R.id.unit_ledger_button).setOnClickListener(
            LambdaClickListener(
                LedgerClickHandler(
                    this
                )
            )
        )
        ledgerList = findViewById<RecyclerView>(R.id.scroll_view)
        val lm = LinearLayoutManager(context)
        ledgerList?.adapter = adapter
        ledgerList?.layoutManager = lm
        loader = findViewById<LoaderView>(R.id.loader)
        emptyText = findViewById<TextView>(R.id.empty_text)
        // An empty cache counts as not yet loaded, so it always triggers a fetch.
        val cached = UnitLedgerManager.firstTransactions
        if (cached.isEmpty()) {
            loader?.scheduleShow()
            adapter.clearItems()

            transactionsCallback = { transactions ->
                val params = Bundle()
                params.putInt("NUM_TRANSACTIONS", transactions.size)
                Analytics.logEvent("LEDGER_DROP_DOWN_SUCCESS", params, context)
                adapter.addTransactions(transactions)
                loader?.hide()
                if (transactions.isEmpty()) {
                    emptyText?.visibility = View.VISIBLE
                    ledgerList?.visibility = View.INVISIBLE
                    // Below API 24, the empty message is not set, so the TextView keeps the text
                    // it already has.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        emptyText?.text = context.getString(R.string.empty_ledger_message_emoji)
                    }
                }
            }
            errorCallback = { errDomain, errMessage, errCode ->
                ErrorDialog.factory.create(context, errDomain, errMessage, errCode, true)
                loader?.hide()
            }
            // The pending fetch holds only a weak reference, so it does not keep a discarded view
            // alive; if the view has been collected, the result is dropped.
            val viewRef = WeakReference(this)
            UnitLedgerManager.fetchLedger(context, 0L,
                { transactions -> viewRef.get()?.transactionsCallback?.invoke(transactions) },
                { errDomain, errMessage, errCode -> viewRef.get()?.errorCallback?.invoke(errDomain, errMessage, errCode) })
        } else {
            adapter.clearItems()
            adapter.addTransactions(cached)
            if (cached.isEmpty()) {
                emptyText?.visibility = View.VISIBLE
                ledgerList?.visibility = View.INVISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    emptyText?.text = context.getString(R.string.empty_ledger_message_emoji)
                }
            }
        }
    }

    override fun onStart() {
    }

    /**
     * Drops the fetch and shop callbacks so late results and shop taps no longer reach this view.
     */
    override fun onDestroy() {
        transactionsCallback = null
        errorCallback = null
        onShopClick = null
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun setUseScrollState(useScrollState: Boolean) {
    }

    companion object {
        /**
         * Logs the shop tap and builds an AccessLockController lock request that carries the
         * bundle and, through its callback, ends by calling the view's onShopClick. onClick(view)
         * then starts that request. The callback reads onShopClick when it runs, so after
         * onDestroy it does nothing.
         */
        @JvmStatic
        fun onShopButtonClick(ledgerView: UnitLedgerView, bundle: Bundle, view: View) {
            Analytics
                .logEvent("UNITS_DROP_DOWN_SHOP", ledgerView.context)
            AccessLockController(view.context)
                .createLockRequest(view.context, bundle, false, false, callback = { ledgerView.onShopClick?.invoke() })
                .onClick(view)
        }
    }
}
