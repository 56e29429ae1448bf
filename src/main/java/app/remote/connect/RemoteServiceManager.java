package app.remote.connect;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the remote service's binder once connected, and the tasks queued until then. It belongs
 * to the thread that made it.
 */
public class RemoteServiceManager {

    /** Writes lines to the manager's log. */
    public static final class Channel {
        private final Logger log = Logger.getLogger(RemoteServiceManager.class.getName());

        public void log(final String line) {
            log.info(line);
        }
    }

    /** The manager's logger. */
    public static final class ServiceLogger {
        public final Channel channel = new Channel();
    }

    /** Null until connected. */
    public ServiceBinder remoteService;

    /** Tasks queued while not connected, run in order by runQueuedTasks. */
    public final List<Runnable> queuedTasks = new ArrayList<>();

    private final ServiceLogger logger = new ServiceLogger();
    private final Thread ownThread = Thread.currentThread();

    public boolean isConnected() {
        return remoteService != null;
    }

    public ServiceLogger logger() {
        return logger;
    }

    /** Throws IllegalStateException on any thread but the one that made this manager. */
    public void checkOnThread() {
        if (Thread.currentThread() != ownThread) {
            throw new IllegalStateException("Not on the remote service manager's thread: " + Thread.currentThread().getName());
        }
    }

    /** The caller's step for a new connection; override it. Here it does nothing. */
    public void onConnected() {
    }

    /** Runs each queued task once, in order, then empties the queue. */
    public void runQueuedTasks() {
        final List<Runnable> tasks = new ArrayList<>(queuedTasks);
        queuedTasks.clear();
        for (final Runnable task : tasks) {
            task.run();
        }
    }
}
