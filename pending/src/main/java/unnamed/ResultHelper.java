/*
 * Holds a success flag and a Node payload; createResult builds the default, an unsuccessful result
 * with null data.
 */
package unnamed;

public class ResultHelper {
    //Create Result
    public static Result createResult() {
        return new Result(false, null);
    }

    public static class Result {
        /**
         * There are no setters, so a Result cannot change once it is constructed.
         */
        private boolean success;
        private Node data;

        public Result(boolean success, Node data) {
            this.success = success;
            this.data = data;
        }

        public Node getData() {
            return data;
        }

        public boolean isSuccess() {
            return success;
        }

    }

    public interface Callback {

    }
}
