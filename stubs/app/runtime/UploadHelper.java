// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class UploadHelper extends BaseComponent {
    public UploadHelper(MeasurementService service) {
    }
}
