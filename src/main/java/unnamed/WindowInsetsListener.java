package unnamed;

import android.view.View;

/** An interface for listeners to insets and paddings. */
public interface WindowInsetsListener {

  /** Receives the insets and the initial padding of a view and returns insets. */
  wc6 applyInsets(
      View view,
      wc6 insets,
      ca6 initialPadding);
}
