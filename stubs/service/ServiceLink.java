// Compile-only stand-in for a Play Services service link.
package service;

public class ServiceLink {
    public void release(ServiceRequest request) {
    }
}
