/*
 * Adapts a Toolbar to hv6's action-bar methods through the androidx.appcompat.widget.h wrapper in
 * a. The wrapper holds the title, a title-lock flag g and display-option bits b. Titles are shown
 * only while bit 8 is set. Menu shortcuts run only after t() has installed toolbar callbacks once.
 * The runnable h is posted on animation and can be removed again.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class gx5 extends hv6 {
    public final androidx.appcompat.widget.h a;
    public final Window.Callback b;
    public boolean d;
    public boolean e;
    public final th4 c;
    public final l05 h = new l05(10, this);

    /**
     * Calling getClass() on toolbar and callback throws NullPointerException for a null argument
     * before anything is stored.
     */
    public gx5(Toolbar toolbar, CharSequence title, nk callback) {
        sh4 menuClickListener = new sh4(10, this);
        toolbar.getClass();
        this.a = new androidx.appcompat.widget.h(toolbar, false);
        callback.getClass();
        this.b = callback;
        this.a.k = callback;
        toolbar.setOnMenuItemClickListener(menuClickListener);
        if (!this.a.g) {
            this.a.h = title;
            if ((this.a.b & 8) != 0) {
                toolbar.setTitle(title);
                if (this.a.g) {
                    n86.j(toolbar.getRootView(), title);
                }
            }
        }
        this.c = new th4(10, this);
    }

    public final ArrayList g = new ArrayList();

    public boolean f;

    @Override
    public final void c(boolean visible) {
        if (visible != this.f) {
            this.f = visible;
            if (this.g.size() > 0) {
                ArrayList listeners = this.g;
                listeners.get(0).getClass();
                throw new ClassCastException();
            }
        }

    }

    @Override
    public final Context f() {
        return this.a.a.getContext();
    }

    @Override
    public final boolean l() {
        return this.a.a.v();
    }

    @Override
    public final void n(boolean enabled) {
        int option;
        if (enabled) {
            option = 4;
        } else {
            option = 0;
        }

        // Replaces only bit 4: & -5 clears it and option sets it. Example: options 12 with enabled
        // false become 8, and options 8 with enabled true become 12.
        this.a.a(option | this.a.b & -5);
    }

    @Override
    public final void r(CharSequence title) {
        androidx.appcompat.widget.h wrapper = this.a;
        // Once q() has set g, this changes nothing, so a resource title wins over any later text
        // title.
        if (!wrapper.g) {
            Toolbar toolbar = wrapper.a;
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                toolbar.setTitle(title);
                if (wrapper.g) {
                    n86.j(toolbar.getRootView(), title);
                }
            }
        }
    }

    @Override
    public final void q(int resId) {
        androidx.appcompat.widget.h wrapper = this.a;
        CharSequence text;
        if (resId != 0) {
            text = wrapper.a.getContext().getText(resId);
        } else {
            text = null;
        }

        // Setting g locks the title against r(). Because g is now true, n86.j runs whenever bit 8
        // is set.
        wrapper.g = true;
        Toolbar toolbar = wrapper.a;
        wrapper.h = text;
        if ((wrapper.b & 8) != 0) {
            toolbar.setTitle(text);
            if (wrapper.g) {
                n86.j(toolbar.getRootView(), text);
            }
        }
    }

    @Override
    public final void m(boolean enabled) {
    }

    @Override
    public final void p(boolean enabled) {
    }

    /**
     * Removing before posting leaves at most one pending run of h. The method always returns true.
     */
    @Override
    public final boolean g() {
        androidx.appcompat.widget.h wrapper = this.a;
        View view = wrapper.a;
        view.removeCallbacks(this.h);
        view = wrapper.a;
        WeakHashMap viewMap = n86.a;
        view.postOnAnimation(this.h);
        return true;
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
        this.a.a.removeCallbacks(this.h);
    }

    @Override
    public final boolean j(int keyCode, KeyEvent event) {
        // t() installs the toolbar callbacks on first use. A null menu means the shortcut is not
        // handled.
        Menu menu = this.t();
        if (menu != null) {
            boolean qwerty = true;
            // Keyboard type 1 is KeyCharacterMap.NUMERIC, which gets non-QWERTY shortcut matching;
            // every other keyboard type uses QWERTY mode.
            if (KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() == 1) {
                qwerty = false;
            }

            menu.setQwertyMode(qwerty);
            return menu.performShortcut(keyCode, event, 0);
        } else {
            return false;
        }
    }

    @Override
    public final boolean k(KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so l() runs once per key release. Both down and up
        // events are reported as handled.
        if (event.getAction() == 1) {
            this.l();
        }

        return true;
    }

    @Override
    public final boolean a() {
        // True only when the toolbar has a menu view, that view has a presenter, and presenter.f()
        // returns true.
        ActionMenuView menuView = this.a.a.V;
        boolean hidden = false;
        if (menuView != null) {
            androidx.appcompat.widget.b presenter = menuView.r0;
            boolean result = hidden;
            if (presenter != null) {
                result = hidden;
                if (presenter.f()) {
                    result = true;
                }
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public final boolean b() {
        // When the presenter has an expanded item W, it is collapsed and true returned. With no
        // presenter or no item, the result is false.
        androidx.appcompat.widget.f presenter = this.a.a.K0;
        if (presenter != null) {
            dc3 expandedItem = presenter.W;
            if (expandedItem != null) {
                if (presenter == null) {
                    expandedItem = null;
                }

                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final int e() {
        return this.a.b;
    }

    @Override
    public final void o() {
    }

    public final Menu t() {
        // The e flag makes this setup run once. The menu view receives the callbacks only if it
        // already exists at that moment.
        if (!this.e) {
            f20 presenterCallback = new f20(this);
            to3 menuBuilderCallback = new to3(14, this);
            Toolbar toolbar = this.a.a;
            toolbar.L0 = presenterCallback;
            toolbar.M0 = menuBuilderCallback;
            ActionMenuView menuView = toolbar.V;
            if (menuView != null) {
                menuView.s0 = presenterCallback;
                menuView.t0 = menuBuilderCallback;
            }

            this.e = true;
        }

        return this.a.a.getMenu();
    }
}
