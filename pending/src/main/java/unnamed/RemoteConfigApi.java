package unnamed;

import java.util.List;

/**
 * Function object registered as "internal.remoteConfig" that exposes a "getValue" function backed by a config source.
 */
public final class RemoteConfigApi extends NativeFunction {

    private final ConfigSource configSource;

    public RemoteConfigApi(String name, ConfigSource configSource) {
        super("internal.remoteConfig");
        this.configSource = configSource;

        functions.put("getValue",    new ConfigValueFunction(this, "getValue", configSource));
    }

    @Override
    public Request execute(Response2 context, List supplier) {
        return Request.EMPTY;
    }
}
