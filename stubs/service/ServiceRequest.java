// Compile-only stand-in for a Play Services service request.
package service;

public class ServiceRequest {
    public int id;
}
