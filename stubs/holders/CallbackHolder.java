// Compile-only stand-in for an AndroidX core font callback holder.
package holders;

public class CallbackHolder {
    public Object callback;
}
