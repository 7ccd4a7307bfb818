// Compile-only stand-in for a Play Services connection holder.
package service;

import java.util.Map;

public class ServiceHolder {
    public ServiceHolder client;
    public Object link;
    public Map pending;
}
