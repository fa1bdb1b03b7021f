/*
 * Adapts callback results to a ResultSink: onResult wraps each ResultStatus in a new ResultHolder
 * and hands it on.
 */
package unnamed;

public final class ObserverBridge extends CallbackStub {
    public final ResultSink sink;

    public ObserverBridge(final CallbackOwner owner, final ResultSink sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final void onResult(final ResultStatus result) {
        this.sink.accept(new ResultHolder(result));
    }
}
