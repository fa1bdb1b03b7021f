package unnamed;

public interface ReceiverEntryPoint {
}
