package unnamed

/** The type of the game-launch handler that game cards and buttons hold (GameLauncher). */
interface GameLaunchTarget
