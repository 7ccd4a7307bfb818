// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class RequestHelper {
    public RequestHelper(MeasurementService service) {
    }
}
