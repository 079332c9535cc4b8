/*
 * Contract for a view decoration. It exposes its context and title, and accepts a menu with its
 * presenter callback, a window callback, a window title, a drawable and a visibility. It also
 * builds an animator toward a given visibility over a given duration. Its remaining members are
 * single-letter boolean queries, int reads and actions that take no argument, an int or a flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

public interface ToolbarDecor {
    public boolean a();

    public void setMenu(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    public boolean c();

    public boolean d();

    public boolean e();

    public boolean f();

    public void g();

    public Context getContext();

    public CharSequence getTitle();

    public void h();

    public void i();

    public void j();

    public androidx.core.view.ViewPropertyAnimatorCompat setupAnimatorToVisibility(int visibility, long duration);

    public void l();

    public void m(int value);

    public void n(int value);

    public void o();

    public void p(boolean enabled);

    public boolean q();

    public void r();

    public void s(Drawable drawable);

    public void setVisibility(int visibility);

    public void setWindowCallback(Window.Callback callback);

    public void setWindowTitle(CharSequence title);

    public void t();

    public int u();

    public void v(int value);
}
