// Compile-only stand-in for a Play Services internal.
package ea;

public class c_2 {
}
