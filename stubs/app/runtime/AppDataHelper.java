// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class AppDataHelper extends BaseComponent {
    public TimeStamp startTime;

    public AppDataHelper(MeasurementService service) {
    }
}
