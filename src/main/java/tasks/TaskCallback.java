/*
 * A single callback that receives a TaskContext and may return any object.
 */
package tasks;

public interface TaskCallback {
    Object onComplete(TaskContext context);
}
