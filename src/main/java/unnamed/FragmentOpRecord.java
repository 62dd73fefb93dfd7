/*
 * Mutable record of one fragment operation: a command code, a host, four animation fields and a
 * previous and current lifecycle state. The two-argument and three-argument constructors both
 * start both states at RESUMED and differ only in expanded, which is false and true respectively.
 * The no-argument constructor leaves Java defaults: zeros, false and null.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class FragmentOpRecord {

    public int enterAnim;

    public int exitAnim;

    public int popEnterAnim;

    public int popExitAnim;

    public int command;

    public ActivityHost host;

    public boolean expanded;

    public Lifecycle.State previousState;

    public Lifecycle.State currentState;

    public FragmentOpRecord(int command, ActivityHost host) {
        this.command = command;
        this.host = host;
        this.expanded = false;
        Lifecycle.State state = Lifecycle.State.RESUMED;
        this.previousState = state;
        this.currentState = state;
    }

    public FragmentOpRecord(int command, ActivityHost host, int marker) {
        this.command = command;
        this.host = host;
        this.expanded = true;
        Lifecycle.State state = Lifecycle.State.RESUMED;
        this.previousState = state;
        this.currentState = state;
    }

    public FragmentOpRecord() {
    }
}
