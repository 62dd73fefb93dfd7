/*
 * Holds one load request in a public final field as a request state.
 */
package unnamed;

public final class RequestWrapper implements RequestState {
    public final LoadRequest request;

    public RequestWrapper(LoadRequest request) {
        Intrinsics.f(request, "request");
        this.request = request;
    }
}
