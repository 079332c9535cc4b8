/*
 * Runnable that hands one stored EmailResult to its iOnEmailResult callback when run, so delivery
 * can be queued on an executor or handler.
 */
package unnamed;

import com.lanrovia.FraudEngine.Interfaces.iOnEmailResult;
import com.lanrovia.FraudEngine.Results.EmailResult;

public final class EmailResultDispatcher implements Runnable {
  public final iOnEmailResult callback;
  public final EmailResult result;

  public EmailResultDispatcher(iOnEmailResult callback, EmailResult result) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final void run() {
    this.callback.onResult(this.result);
  }
}
