// Compile-only stand-in for a Play Services internal.
package p5;

public class d_2 {
}
