// Compile-only stand-in for a Play Services ads internal.
package relay;

public class EventRelay {
    public Object listener;
}
