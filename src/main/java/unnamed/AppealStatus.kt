package unnamed

/** Appeal state held by the user view model's appeal provider; NONE once the appeal is reset. */
enum class AppealStatus {
    NONE
}
