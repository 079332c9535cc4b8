package unnamed

/** The type of a view that installs or launches a game (GameDetailsButton); it declares no members. */
interface GameActionHandler
