// Stand-in for the engine's touch event type.
package input;

public final class PointerEvent {
}
