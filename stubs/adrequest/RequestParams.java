// Compile-only stand-in for a Play Services ads internal.
package adrequest;

public class RequestParams {
    public RequestParams(RequestBuilder builder) {
    }
}
