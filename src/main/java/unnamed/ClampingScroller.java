package unnamed;

public interface ClampingScroller {
    ScrollDefaults DEFAULT_INSTANCE = ScrollDefaults.INSTANCE;

    /**
     * Returns 0 when the move stays on the allowed side of allowedMin; otherwise returns the move
     * or the overshoot, whichever is smaller in magnitude.
     */
    public default float clampDelta(float scrollDirection, float target, float allowedMin) {
            DEFAULT_INSTANCE.getClass();
            float newDist = target + scrollDirection;

            // No adjustment when the range already fits within the limit
            boolean movingWithDirection = scrollDirection >= 0 && newDist <= allowedMin ||
                    scrollDirection < 0 && newDist > allowedMin;
            if (movingWithDirection) return 0f;

            float amt = Math.abs(scrollDirection);
            float distToAllowed = newDist - allowedMin;
            float overscroll = Math.abs(distToAllowed);

            // Return the offset with the smaller magnitude
            if (amt < overscroll) return scrollDirection;

            return distToAllowed;
    }

}
