// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public class AppComponent extends BaseComponent {
}
