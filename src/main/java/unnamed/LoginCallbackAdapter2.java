/*
 * Activity-result callback for the Facebook SDK that forwards each result to the held
 * LoginManager.
 */
package unnamed;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallbackAdapter2 implements CallbackManagerImpl.Callback {
    public final LoginManager loginManager;

    public LoginCallbackAdapter2(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final boolean onActivityResult(int i, Intent intent) {
        LoginManager this_ = this.loginManager;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Passes the result code and the intent with null as the third argument, then always
        // reports the result as handled.
        this_.i(i, intent, null);
        return true;
    }
}
