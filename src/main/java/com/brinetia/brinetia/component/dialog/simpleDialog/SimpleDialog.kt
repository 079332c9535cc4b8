/*
 * Builds a general message dialog on GenericDialog: an optional title with an icon, a message, and
 * positive and negative ShrinkableBrinetiaButtons, all in a lazily inflated layout that init hands
 * to builder. The secondary constructor turns resource ids into strings and forwards them to the
 * primary one. positiveAction runs on every exit path set up here: the positive click, the
 * negative click and cancel. After construction, addPositiveClickListener replaces the positive
 * handler, and allowMessageLinks or setupLinks make the message's links clickable, with optional
 * logging of each click.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import androidx.annotation.Keep
import unnamed.PositiveClickHandler
import unnamed.UrlClickSpan
import unnamed.dp
import unnamed.drawable

@SuppressLint("NonConstantResourceId")
@Keep
open class SimpleDialog(
        context: Context,
        dialogType : String,
        title: String,
        message: CharSequence,
        positiveString: String,
        negativeString: CharSequence = "",
        positiveListener: View.OnClickListener? = null,
        negativeListener: View.OnClickListener? = null,
        onDismiss: DialogInterface.OnDismissListener? = null,
        onCancel: DialogInterface.OnCancelListener? = null,
        titleIcon : Int = 0,
        shouldSetButtonBoundaries : Boolean = true,
        positiveAction: (() -> Unit)? = null,
        cancelable: Boolean = true
) : GenericDialog(context, dialogType) {
    /**
     * Inverted so that cancelable false turns on GenericDialog's cancel prevention.
     */
    override val preventCancel = !cancelable
    @delegate:SuppressLint("InflateParams")
    val rootView: View? by lazy { createContentView() }
    /**
     * Open and called from init through rootView, so an override runs before the subclass's own
     * fields are initialized.
     */
    open fun createContentView(): View =
            View.inflate(context, R.layout.dialog_generic_with_title, null)

    /**
     * Resolves every id with getString. negativeListener is always null here, cancelable keeps its
     * default of true, and negativeString defaults to R.string.empty_string.
     */
    constructor(
            context: Context,
            dialogType : String,
            title: Int,
            message: Int,
            positiveString: Int,
            negativeString: Int = R.string.empty_string,
            positiveListener: View.OnClickListener? = null,
            onDismiss: DialogInterface.OnDismissListener? = null,
            onCancel: DialogInterface.OnCancelListener? = null,
            titleIcon: Int = 0,
            shouldSetButtonBoundaries : Boolean = true,
            positiveAction: (() -> Unit)? = null
    ) : this(
            context,
            dialogType,
            context.getString(title),
            context.getString(message),
            context.getString(positiveString),
            context.getString(negativeString),
            positiveListener,
            null,
            onDismiss,
            onCancel,
            titleIcon,
            shouldSetButtonBoundaries,
            positiveAction
    )
    /**
     * Sets the title icon to 24dp square with a 12dp end margin, and throws if the icon's layout
     * params are not MarginLayoutParams. Assigning layoutParams back makes the view request a new
     * layout with the changed values.
     */
    fun adjustTitleImage() {
        val titleImage = rootView?.findViewById<ImageView>(R.id.title_image) ?: return
        (titleImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = 24.dp(context)
            height = 24.dp(context)
            marginEnd = 12.dp(context)

            titleImage.layoutParams = this
        }
    }

    private val message: TextView? by lazy {
        rootView?.findViewById(R.id.message)
    }
    init {
        // An empty title hides the title text, its line and its icon together, so titleIcon is
        // ignored in that case.
        if(title.isEmpty()) {
            rootView?.findViewById<TextView>(R.id.title)?.visibility = View.GONE
            rootView?.findViewById<View>(R.id.title_line)?.visibility = View.GONE
            rootView?.findViewById<ImageView>(R.id.title_image)?.visibility = View.GONE
        }else{
            rootView?.findViewById<TextView>(R.id.title)?.text = title
            rootView?.findViewById<ImageView>(R.id.title_image)?.let {
                // A titleIcon of 0 hides the icon.
                if(titleIcon != 0){
                    it.visibility = View.VISIBLE
                    it.setImageDrawable(titleIcon.drawable(context))
                }else
                    it.visibility = View.GONE
            }
        }
        // this.message is the TextView property; the bare name here and in the lines below is the
        // constructor parameter, which shadows it.
        this.message?.text = message
        // LineBreaker exists only from API 29 onward, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            this.message?.breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY

        rootView?.findViewById<ShrinkableBrinetiaButton>(R.id.positive)?.apply {
            text = positiveString
            mainString = positiveString
            spinnerSize = 24
            setSpinnerColor(R.attr.colorAccent)
            val offset = 15.dp(context)
            computeOffsets(offset, offset)
            // Runs positiveListener first and then positiveAction; the handler that wraps it also
            // receives shouldSetButtonBoundaries and this dialog.
            val positiveClick = View.OnClickListener {
                positiveListener?.onClick(it)
                positiveAction?.invoke()
            }
            this@SimpleDialog.rootView?.findViewById<ShrinkableBrinetiaButton>(R.id.positive)?.let {
                this@SimpleDialog.setPositiveButton(it, PositiveClickHandler(positiveClick, shouldSetButtonBoundaries, this@SimpleDialog))
            }
        }
        rootView?.findViewById<ShrinkableBrinetiaButton>(R.id.negative)?.apply {
            text = negativeString
            mainString = negativeString.toString()
            // The negative click also ends with positiveAction, just as the cancel path does.
            this@SimpleDialog.setNegativeButton(this) {
                negativeListener?.onClick(it)
                positiveAction?.invoke()
            }
        }
        onDismiss?.let { setOnDismissListener(it) }
        // A cancel listener is installed here only when at least one of the two callbacks exists.
        if(onCancel != null || positiveAction != null){
            setOnCancelListener{
                onCancel?.onCancel(it)
                positiveAction?.invoke()
            }
        }
        builder.setView(rootView)
    }

    /** Replaces the positive click; dismissOnPositive false keeps the dialog open (spinner). */
    fun addPositiveClickListener(positiveClick: View.OnClickListener, dismissOnPositive: Boolean) {
        // Replaces the handler set in init, so the constructor's positiveListener and
        // positiveAction no longer run on a positive click.
        rootView?.findViewById<ShrinkableBrinetiaButton>(R.id.positive)?.let {
            setPositiveButton(it, PositiveClickHandler(positiveClick, dismissOnPositive, this))
        }
    }

    /** setupLinks for chained calls: the support event is logged on each link click. */
    fun allowMessageLinks(isDefault: Boolean = false, supportEvent: String? = null): SimpleDialog {
        setupLinks(isDefault, supportEvent)
        return this
    }

    // Makes the message's links clickable; with a urlHitType every link click is also logged.
    fun setupLinks(isDefault: Boolean = false, urlHitType : String? = null){
        // Does nothing when the layout has no message view.
        message?.apply{
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true
            if(isDefault){
                // A transparent highlight hides the background shown while a link is pressed.
                highlightColor = Color.TRANSPARENT
            }
            if(urlHitType != null){
                val listener : (String) -> Unit = {
                    Analytics.logEvent(urlHitType, this@SimpleDialog.context)
                }
                // Each URLSpan is swapped for a UrlClickSpan over the same range. For example, in
                // the message "See help" with a URLSpan over 4..8, the new span also covers 4..8.
                // A plain String message has no URLSpans, so only the text object is replaced.
                val builder = SpannableStringBuilder.valueOf(text)
                for(span in builder.getSpans(0, builder.length, URLSpan::class.java)){
                    builder.setSpan(UrlClickSpan(listener, span, this), builder.getSpanStart(span), builder.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.removeSpan(span)
                }
                text = builder
                movementMethod = LinkMovementMethod.getInstance()
                linksClickable = true
            }
        }
    }

    companion object
}
