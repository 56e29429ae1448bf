/*
 * Hands a newly connected remote binder to the service's manager while holding the service's lock,
 * and always clears the connecting flag. If the manager is not yet connected, it stores the
 * binder, signals the connection and runs queued tasks.
 */
package app.remote.connect;

import app.util.Checks;

/**
 * Runs once the remote service is connected and hands its binder to the manager.
 */
public final class RemoteConnectTask implements Runnable {
    public final ServiceHost service;
    public final ServiceBinder connection;

    public RemoteConnectTask(final ServiceHost service, final ServiceBinder connection) {
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        synchronized (service) {
            service.connecting = false;
            // A repeated callback after connection only clears the flag and leaves the stored
            // binder in place.
            if (!service.manager.isConnected()) {
                service.manager.logger().channel.log("Connected to remote service");
                final RemoteServiceManager manager = service.manager;

                manager.checkOnThread();
                Checks.notNull(connection);
                // The binder is stored before onConnected and runQueuedTasks, so it is already set
                // when they run.
                manager.remoteService = connection;

                manager.onConnected();
                manager.runQueuedTasks();
            }
        }
    }
}
