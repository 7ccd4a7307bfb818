// Compile-only stand-in for a rollout assignment (rollout id, variant id).
package o9;

public class g1_2 {
    public g1_2(String rolloutId, String variantId) {
    }
}
