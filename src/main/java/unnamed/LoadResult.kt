package unnamed

enum class LoadResult {
	// the success state
	SUCCESS,

	// the error state
	ERROR,

	// the loading state
	LOADING,
}
