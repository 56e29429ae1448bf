package app.remote.connect;

/**
 * The binder of a connected remote service, as the caller hands it in.
 */
public class ServiceBinder {
}
