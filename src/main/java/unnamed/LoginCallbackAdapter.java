/*
 * Callback-manager callback that hands each activity result, together with the stored login
 * callback, to the login manager.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallbackAdapter implements CallbackManagerImpl.Callback {
  public final FacebookCallback callback;

  public final LoginManager loginManager;

  public LoginCallbackAdapter(
      LoginManager loginManager, LoginResultCallback callback) {
    this.loginManager = loginManager;
    // The LoginResultCallback argument is stored in a FacebookCallback field, so it must be a
    // FacebookCallback subtype.
    this.callback = callback;
  }

  @Override
  public final boolean a(int requestCode, Intent data) {
    LoginManager loginManager = this.loginManager;
    FacebookCallback callback = this.callback;
    LoginManager.Companion companion = LoginManager.a_4;
    Intrinsics.checkNotNullParameter(loginManager, "this$0");
    loginManager.i(requestCode, data, callback);
    // Returns true for every request code after delegating, marking the result as handled.
    return true;
  }
}
