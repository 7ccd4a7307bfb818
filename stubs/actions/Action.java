// Stand-in for the engine's timer callback.
package actions;

public interface Action {
    void execute();
}
