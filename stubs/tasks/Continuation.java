// Stand-in for the Play Services task continuation: turns a finished task into a value.
package tasks;

public interface Continuation {
    Object then(TaskImpl task) throws Exception;
}
