// Stand-in for the Glide transformation the notification screen passes (accepted; the picture is shown as loaded).
package transform;

public final class FadeTransition {
}
