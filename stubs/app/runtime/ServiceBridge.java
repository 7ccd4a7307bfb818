// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class ServiceBridge {
    public ServiceBridge(MeasurementService service) {
    }
}
