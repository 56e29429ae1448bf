/*
 * Runs RemoteConnectTask against a ServiceHost and a manager whose onConnected records a step. The
 * manager's log lines go into the same steps list, so one list shows the order of log line,
 * callback and queued tasks. Each test starts with connecting set and two queued tasks. The
 * manager is built on the test thread, which is therefore the thread checkOnThread accepts.
 */
package app.remote.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RemoteConnectTaskTest {

    private final List<String> steps = new ArrayList<>();
    /**
     * Same logger name that Channel writes to, so the manager's info lines reach recorder.
     */
    private final Logger log = Logger.getLogger(RemoteServiceManager.class.getName());
    private final Handler recorder = new Handler() {
        @Override
        public void publish(LogRecord record) {
            steps.add("log " + record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    private final RemoteServiceManager manager = new RemoteServiceManager() {
        @Override
        public void onConnected() {
            // Records whether the binder was already stored when the callback ran.
            steps.add("onConnected " + (remoteService != null));
        }
    };
    private final ServiceHost host = new ServiceHost(manager);

    @Before
    public void recordLog() {
        log.addHandler(recorder);
        host.connecting = true;
        manager.queuedTasks.add(() -> steps.add("task 1"));
        manager.queuedTasks.add(() -> steps.add("task 2"));
    }

    @After
    public void stopRecording() {
        // Logger.getLogger returns one shared logger per name. Without removing the handler, later
        // tests would also append to this instance's list.
        log.removeHandler(recorder);
    }

    @Test
    public void connectStoresBinderAndRunsQueuedTasks() {
        ServiceBinder binder = new ServiceBinder();
        new RemoteConnectTask(host, binder).run();

        assertSame(binder, manager.remoteService);
        assertFalse(host.connecting);
        // The log line comes first, then the callback with the binder already stored, then the
        // queued tasks in order.
        assertEquals(List.of("log Connected to remote service", "onConnected true", "task 1", "task 2"), steps);
        assertTrue(manager.queuedTasks.isEmpty());
    }

    @Test
    public void alreadyConnectedOnlyClearsConnecting() {
        ServiceBinder first = new ServiceBinder();
        new RemoteConnectTask(host, first).run();
        steps.clear();
        host.connecting = true;

        new RemoteConnectTask(host, new ServiceBinder()).run();
        assertSame(first, manager.remoteService);
        assertFalse(host.connecting);
        // A second connect keeps the first binder, logs nothing and runs nothing.
        assertTrue(steps.isEmpty());
    }

    @Test
    public void refusesOtherThreadAndMissingBinder() throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread other = new Thread(() -> {
            try {
                new RemoteConnectTask(host, new ServiceBinder()).run();
            } catch (Throwable e) {
                // An exception on another thread does not pass through join, so it is captured
                // here for the check below.
                thrown.set(e);
            }
        });
        other.start();
        other.join();
        assertTrue(thrown.get() instanceof IllegalStateException);

        assertThrows(NullPointerException.class, () -> new RemoteConnectTask(host, null).run());
        assertNull(manager.remoteService);
        // Neither refused call stores a binder or drains the queue.
        assertEquals(2, manager.queuedTasks.size());
    }
}
