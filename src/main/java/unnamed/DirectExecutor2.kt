/*
 * A one-constant enum provides a single shared Executor; execute returns only after the command
 * finishes, and any exception it throws reaches the caller.
 */
package unnamed

import androidx.annotation.NonNull
import java.util.concurrent.Executor

/**
 * Executes tasks on the caller's thread.
 */
internal enum class DirectExecutor2 : Executor {
  INSTANCE;

  override fun execute(@NonNull command: Runnable) {
    command.run()
  }

  @NonNull
  override fun toString(): String {
    return "DirectExecutor"
  }
}
