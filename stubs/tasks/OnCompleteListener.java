// Stand-in for the Play Services task completion listener.
package tasks;

public interface OnCompleteListener {
    void onComplete(TaskImpl task);
}
