package tasks;

/**
 * What a finished task hands to its callback.
 */
public class TaskContext {
}
