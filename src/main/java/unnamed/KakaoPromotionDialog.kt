package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlinx.coroutines.launch

/**
 * What the Kakao promotion's view model hands the main screen: the promotion's dialog.
 */
class KakaoPromotionResult(val dialogData: DialogData)

/**
 * The Kakao promotion's dialog: title, text, the emoticon when the settings give one, the redeem
 * button, and a cancel button when a cancel text is given; cancelling goes to [cancel].
 */
class KakaoPromotionDialog(
    context: Context,
    dialogType: String,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String?,
    positiveClick: View.OnClickListener,
    cancel: DialogInterface.OnCancelListener,
    dismiss: DialogInterface.OnDismissListener?,
    imageUrl: String?
) : GenericDialog(context, dialogType) {
    init {
        val content = View.inflate(context, R.layout.dialog_top_image, null)
        content.findViewById<TextView>(R.id.title).text = title
        content.findViewById<TextView>(R.id.message).text = message
        content.findViewById<TextView>(R.id.positive).let {
            it.text = positiveText
            setPositiveButton(it) { view -> positiveClick.onClick(view); dismiss() }
        }
        content.findViewById<TextView>(R.id.negative).let {
            it.text = negativeText
            it.visibility = if (negativeText == null) View.GONE else View.VISIBLE
            setNegativeButton(it) { cancel() }
        }
        if (!imageUrl.isNullOrEmpty()) {
            content.findViewById<View>(R.id.mainImageHolder).visibility = View.VISIBLE
            content.findViewById<View>(R.id.title_extra_space).visibility = View.GONE
            ImageHelper.displayImageFromUrl(imageUrl, content.findViewById(R.id.mainImage))
        }
        setOnCancelListener(cancel)
        dismiss?.let { setOnDismissListener(it) }
        builder.setView(content)
    }
}

/**
 * The dialog's redeem button: the server takes the user's redemption, then the promotion is
 * checked again.
 */
class KakaoRedeemListener(
    private val activity: MainActivity,
    private val result: KakaoPromotionResult,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch {
            KakaoPromotionApi(activity).redeem(result.dialogData.id)
            activity.liveopsViewModel.startPromotionCheck()
        }
    }
}

/**
 * Cancelling the dialog: the user's lack of interest is kept, which the promotion's eligibility reads.
 */
class KakaoCancelListener(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        activity.lifecycleScope.launch { activity.liveopsViewModel.kakaoPromotionRepository.userNotInterested() }
    }
}
