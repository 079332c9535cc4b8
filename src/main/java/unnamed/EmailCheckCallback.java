/*
 * An HTTP callback that hands both outcomes of an email check to static helpers on Email, together
 * with the stored result listener.
 */
package unnamed;

import com.lanrovia.FraudEngine.Email;
import com.lanrovia.FraudEngine.Interfaces.iOnEmailResult;

import java.io.IOException;

public final class EmailCheckCallback implements HttpCallback {

  public final iOnEmailResult resultCallback;

  public EmailCheckCallback(iOnEmailResult resultCallback) {
    this.resultCallback = resultCallback;
  }

  @Override
  public final void onFailure(HttpCall call, IOException e) {
    // The IOException is not passed on; only the listener reaches the failure helper.
    Email.a(resultCallback);
  }

  @Override
  public final void onResponse(HttpCall call, HttpResponse2 response) throws IOException {
    Email.a(resultCallback, call, response);
  }
}
