// Compile-only stand-in for a Play Services ads internal.
package client;

public class ClientInfo {
}
