package unnamed;

public final class LongPair {
   public final long first;
   public final long last;

   public LongPair(long first, long last) {
      this.first = first;
      this.last = last;
   }

   // Only the first two values are kept; the rest are ignored.
   public LongPair(long first, long last, long second, long third, long fourth, long fifth, long sixth, long seventh, long eighth) {
      this.first = first;
      this.last = last;
   }
}
