package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's navigation click, chosen by kind (smallest form: the other kinds belong to their
 * parts). Kind 26: the text reader's back arrow closes the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 26:
                ((Activity) this.target).finish();
                return;
        }
    }
}
