package unnamed;

public final class ActionRunner implements ActionCallback {
   public final ActivityHost target;

   public ActionRunner(ActivityHost target) {
      this.target = target;
   }

   @Override
   public final void run() {
      // Only verifies that the target is non-null.
      this.target.getClass();
   }
}
