/*
 * A Throwable that carries an integer flag. Its fillInStackTrace returns itself for every flag
 * value without calling the parent, so creating one records no stack trace.
 */
package unnamed;

public final class FlaggedThrowable extends Throwable {
    public final int flag;

    public FlaggedThrowable(String message, int flag) {
        super(message);
        this.flag = flag;
    }

    @Override
    public final Throwable fillInStackTrace() {
        int kind = this.flag;
        synchronized(this) {
            switch(kind) {
                case 0: {
                    return this;
                }
                default: 
                    break;
            }
        }
        return this;
    }
}
