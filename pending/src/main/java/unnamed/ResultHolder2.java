/*
 * Mutable holder for one result; getResult casts without a check and returns null if nothing was
 * set.
 */
package unnamed;

public class ResultHolder2<T extends Result3> {

    private Result3 result;

    public ResultHolder2() {

    }

    public ResultHolder2(T result) {
        this.result = result;
    }

    public T getResult() {
        return (T) result;
    }

    public void setResult(T result) {
        this.result = result;
    }

}
