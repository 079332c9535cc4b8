package unnamed;

import android.os.Bundle;
import android.view.Display;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import org.json.JSONObject;

/**
 * Supertype of DelegatingCallback, with the members DelegatingCallback overrides.
 */
public interface TestablePredicate {
    Predicate and(Predicate predicate);
    BiFunction andThen(Function function);
    Object apply(Object o, Object o1);
    Object create(BindingLookup bindingLookup);
    void onAction();
    void b(Display display);
    Object c(Object o);
    void onInitFinished(JSONObject referringParams, BranchError error);
    void f(LoginClient.Result result);
    void g(File file);
    void h(boolean focused);
    boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat contentInfo, int flags, Bundle opts);
    Object execute();
    void k(AppLinkData appLinkData);
    long l(long timeUs);
    void onResult(Object o);
    void handle(ValueSupplier provider);
    void o();
    Task then(Object o);
    boolean test(Object o);
    Object then(Task task);
    Predicate negate();
    Predicate or(Predicate predicate);
    void p(com.afollestad.materialdialogs.i dialog, Sign which);
    void q();
}
