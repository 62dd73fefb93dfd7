/*
 * Forwards exposure, focus and white balance modes plus three lists to ControlRequests.update3A on
 * the holder's controller, and throws IllegalStateException once the holder is closed.
 */
package unnamed;

import java.util.List;

public interface ValueUpdater {
  static AwaitableState update(ControlSession holder, ExposureMode input, FocusMode block, WhiteBalanceMode resolver, List context, List interceptors, List listeners, int mask) {
    // Bits in mask mark arguments that fall back to null.
    final ExposureMode a = (mask & 1) != 0 ? null : input;
    final FocusMode b = (mask & 2) != 0 ? null : block;
    final WhiteBalanceMode c = (mask & 4) != 0 ? null : resolver;
    final List d = (mask & 8) != 0 ? null : context;
    final List e = (mask & 16) != 0 ? null : interceptors;
    // For example, mask 5 (1|4) drops input and resolver and passes block and all three lists
    // through.
    final List f = (mask & 32) != 0 ? null : listeners;
    // The closed check comes first, so a closed session never reaches the controller.
    if (holder.closed.isSet()) {
      final String message = "Cannot call update3A on " + holder + " after close.";
      throw new IllegalStateException(message.toString());
    } else {
      return ControlRequests.update3A(holder.controller, a, b, c, null, d, e, f, 8);
    }
  }
}
