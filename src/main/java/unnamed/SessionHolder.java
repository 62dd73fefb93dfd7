/*
 * Holds one Session reference, stored as given with no null check.
 */
package unnamed;

public final class SessionHolder {

    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
