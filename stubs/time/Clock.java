// Compile-only stand-in for a Play Services clock.
package time;

public class Clock {
}
