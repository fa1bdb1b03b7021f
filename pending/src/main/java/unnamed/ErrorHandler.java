/*
 * Contract for handling a TaskResult or an exception, each reporting a boolean.
 */
package unnamed;

public interface ErrorHandler {

  boolean handleResponse(TaskResult response);

  boolean handleException(Exception e);
}
