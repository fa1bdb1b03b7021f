package unnamed;

public interface Locker {

  Factory FACTORY = Factory.INSTANCE;

  void lock();
  void unlock();

  final class Factory {
    public static final Factory INSTANCE = new Factory();
    private Factory() {
    }
    /**
     * Wraps the command with the callback when both are given, otherwise returns a default task.
     */
    public CompletableTask create(Runnable commandToBlock, UnaryFunction<? super InterruptedException, UnitValue> callback) {
      // Wrapping needs both arguments non-null; if either is null, both are dropped and the
      // default task is returned.
      return commandToBlock != null && callback != null
          ? new CallbackRunnable(commandToBlock, callback) : new CompletableTask(null, 1, null);
    }
  }
}
