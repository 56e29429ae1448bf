package app.remote.connect;

/**
 * The side that binds to the remote service: RemoteConnectTask locks on it, clears connecting and
 * hands the binder to its manager.
 */
public class ServiceHost {
    public boolean connecting;
    public final RemoteServiceManager manager;

    public ServiceHost(final RemoteServiceManager manager) {
        this.manager = manager;
    }
}
