// Stand-in for the engine's update handler: called with the elapsed seconds on each update.
package updates;

public interface UpdateHandler {
    void onUpdate(float seconds);
}
