// Stand-in for a Firebase task's result (results.TaskResult in the code).
package results;

public final class TaskResult {
}
