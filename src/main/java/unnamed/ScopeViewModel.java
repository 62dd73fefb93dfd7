/*
 * On clearing, an open scope is logged through its store's LoginStore, then ActionWrapper 7 runs
 * on it while the scope's monitor is held.
 */
package unnamed;

public final class ScopeViewModel extends AppViewModel {

    public ScopedContainer scope;

    @Override
    public final void onCleared() {
        ScopedContainer scope = this.scope;
        if (scope != null && !scope.closed) {
            LoginStore loginStore = (LoginStore) scope.store.loginStore;
            StringBuilder sb = new StringBuilder();
            sb.append("Closing scope ");
            sb.append(this.scope);
            loginStore.log(sb.toString());
            ActionWrapper action = new ActionWrapper(7, scope);
            synchronized (scope) {
                action.run();
            }
        }
        // Nulled in every case, so a repeated onCleared finds nothing to close.
        this.scope = null;
    }
}
