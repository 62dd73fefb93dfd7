/*
 * A saved-state provider with two modes picked by the constructor. Kind 0 wraps an activity and
 * saves an empty bundle. Kind 1 registers itself under the restarter key and saves its
 * LinkedHashSet under classes_to_restore, in insertion order.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class StateRestorer implements SavedStateProvider {
    public final Object state;
    public final int kind;

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0: {
                // The bundle stays empty; the next statement only reads the activity's D() result,
                // which throws if that is null.
                Bundle bundle = new Bundle();
                ((AppCompatActivity) state).D().getClass();
                return bundle;
            }
            default: {
                Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                List list = CollectionFilter.toList((LinkedHashSet) state);
                // putStringArrayList needs an ArrayList, so the list is copied only when toList
                // returned some other List type.
                bundle.putStringArrayList("classes_to_restore",
                        list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                return bundle;
            }
        }
    }

    public StateRestorer(AppCompatActivity activity) {
        kind = 0;
        state = activity;
    }

    public StateRestorer(StateRegistry registry) {
        kind = 1;
        state = new LinkedHashSet<>();
        // Registration happens last, after state is set, so a save requested straight away finds
        // an empty set instead of null.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }
}
