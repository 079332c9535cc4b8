/*
 * Defines fixed ErrorResponse values, each pairing an error domain string with a string resource
 * shown to the user and a numeric code; @Keep stops shrinking from removing or renaming the
 * object.
 */
package unnamed

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.brinetia.R
import androidx.annotation.Keep

/**
 * Constants that correspond to the various error domains, displayed
 * Android string resources, and error codes.
 */
@Keep
object ApiErrorCodes {
    val kakaoLoginError = ErrorResponse("Kakao", R.string.kakao_login_error, 1616)
    /**
     * Both Click entries show the same game_not_available text and differ only in code, 1420
     * versus 1421, so callers must compare codes to tell them apart.
     */
    val clickGameUnavailable = ErrorResponse("Click", R.string.game_not_available, 1420)
    val clickGameUnavailableAlt = ErrorResponse("Click", R.string.game_not_available, 1421)
    val purchaseNotEnoughUnits = ErrorResponse("Purchase", R.string.not_enough_units, 1425)
    val purchaseNotEnoughGems = ErrorResponse("Purchase", R.string.not_enough_gems, 1426)
    val parseRewardsFailed = ErrorResponse("Parse", R.string.rewards_fail, 1437)
    val banProfile = ErrorResponse("Ban", R.string.profile_ban, 1460)
    val autoClickerStrikeOne = ErrorResponse("AutoClicker", R.string.clicker_strike_one_error, 1480)
    val autoClickerStrikeTwo = ErrorResponse("AutoClicker", R.string.clicker_strike_two_error, 1481)
    val shortcutCreateFailed = ErrorResponse("Shortcut", R.string.shortcut_create_failed, 1500)
    /**
     * The three Face entries share a domain, use codes 1510 to 1512, and each has its own message
     * resource.
     */
    val faceSdkFailed = ErrorResponse("Face", R.string.sdk_error_face_fail_body, 1510)
    val faceTimeoutFailed = ErrorResponse("Face", R.string.timeout_face_fail_body, 1511)
    val faceTooManyAttempts = ErrorResponse("Face", R.string.timeout_face_too_many_title, 1512)
}
