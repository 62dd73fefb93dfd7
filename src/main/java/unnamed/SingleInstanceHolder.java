package unnamed;

public final class SingleInstanceHolder {
    public volatile Object instance;
    
    public final Provider2 provider;
    
    public SingleInstanceHolder(Provider2 provider) {
        this.provider = provider;
    }
    
    /**
     * Creation runs under the holder's lock, and the null check is repeated after, so a task that
     * leaves instance null ends in an exception instead of a null return.
     */
    public final Object getInstance(Initializer initializer) {
        if (this.instance == null) {
            SingleInstanceTask task = new SingleInstanceTask(0, this, initializer);
            
            // The instance field is volatile so a value set inside this block is seen by threads
            // reading it without the lock.
            synchronized (this) {
                task.run();
            }
        }
        
        Object current = this.instance;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }
}
