/*
 * Sets an AppBarLayout's elevation in one of two ways. One launches a coroutine on the main
 * dispatcher, in a scope tied to the lifecycle owner, and passes it a syncer built from the app
 * bar and its scrolling child. The other replaces the app bar's CoordinatorLayout behavior with a
 * fixed one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import com.velveza.aidata.plus.utilities.component.appbar.AlwaysElevatedBehavior;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarHelper {

	/**
	 * Starts syncing elevation between AppBarLayout and a scrolling child view.
	 */
	public static void startElevationSync(final AppBarLayout appBar, LifecycleOwner lifecycleOwner, final View scrollingChildView) {

		final AppBarElevationSyncer syncer = new AppBarElevationSyncer(appBar, scrollingChildView);

		ContextScope scope = CoroutineScopes.scopeOf(lifecycleOwner);
		DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
		CoroutineBuildersKt.launch$default(scope, DispatchersHolder.mainDispatcher, null, new ValueFilter(lifecycleOwner, appBar, syncer, null, 5), 2);
	}

	/**
	 * Makes this AppBarLayout always show elevation (no dynamic changes).
	 */
	public static void makeAlwaysElevated(AppBarLayout appBar) {
		ViewGroup.LayoutParams params = appBar.getLayoutParams();
		// Only an app bar whose params are CoordinatorLayout params can take a behavior; for any
		// other parent the method returns without changing anything.
		if (!(params instanceof CoordinatorLayout.LayoutParams)) return;

		CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) params;
		clp.setBehavior(new AlwaysElevatedBehavior(0));
		// Setting the params again makes the view pick up the new behavior.
		appBar.setLayoutParams(clp);
	}

}
