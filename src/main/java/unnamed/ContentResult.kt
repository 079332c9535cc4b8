package unnamed

/**
 * What a ContentFactory or ContentLoader produces; it holds no state.
 */
class ContentResult
