package unnamed;

import android.view.LayoutInflater;

import com.velveza.libraryasustorlogin.ui.view.LoginView;
import kotlin.jvm.functions.Function0;

/**
 * Makes a view's binding on first use; kind 8: the LoginView's form, inflated into the view.
 */
public final class LazyProducer implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyProducer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                LoginView view = (LoginView) this.owner;
                return LoginViewBinding.inflate(LayoutInflater.from(view.getContext()), view);
            }
        }
    }
}
