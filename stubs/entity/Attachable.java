// Stand-in for the engine's entity interface, as a parent sees a child it attaches or detaches.
package entity;

public interface Attachable {
    void setParent(Attachable parent);
}
