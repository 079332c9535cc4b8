package unnamed

/**
 * The Kakao promotion's shared state: whether a promotion is active.
 */
class KakaoModel {
    var active: Boolean = false
}
