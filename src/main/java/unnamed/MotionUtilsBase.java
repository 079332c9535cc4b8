package unnamed;

/**
 * Subclass of androidx.constraintlayout.core.motion.utils.b that declares no members of its own.
 */
public class MotionUtilsBase extends androidx.constraintlayout.core.motion.utils.b {
}
