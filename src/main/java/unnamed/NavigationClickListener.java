package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's navigation click, chosen by kind (smallest form: the other kinds belong to their
 * parts). Kinds 15 (compression settings) and 26 (the text reader): the back arrow closes the screen.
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
            case 15:
            case 26:
                ((Activity) this.target).finish();
                return;
        }
    }
}
