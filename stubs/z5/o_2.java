// Stand-in for the ads SDK's reward listener: told when the user earns the reward.
package z5;

public interface o_2 {
    void b();
}
