// Stand-in for an HTTP client's connection pool.
package http;

import androidx.activity.TaggedTask;
import connection.PooledConnection;
import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.List;

public final class IdleConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final long keepAliveDurationNs;
    public final int maxIdleConnections;
    public boolean cleanupRunning;

    public IdleConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    public synchronized void put(PooledConnection connection) {
        if (!cleanupRunning) {
            cleanupRunning = true;
            Thread cleanup = new Thread(new TaggedTask(this, 13));
            cleanup.setDaemon(true);
            cleanup.start();
        }
        connections.add(connection);
    }

    // Drops uses whose holders are gone; a connection left that way counts as idle a keep-alive ago.
    public int countReferences(PooledConnection connection, long now) {
        List<Reference<?>> refs = connection.references;
        // Leaked references are dropped silently here, unlike OkHttp, which logs a leak warning
        // and bars new streams on that connection.
        if (refs.removeIf(r -> r.get() == null) && refs.isEmpty()) {
            connection.idleAtNanos = now - keepAliveDurationNs;
        }
        return refs.size();
    }
}
