// Stand-in for the engine's modifier interface, as listeners see the modifier that ended.
package tweening;

public interface Tween {
}
