/*
 * Covers several small network-side classes: status line parsing, a relay that turns a resolution
 * result into a request outcome, keyed lifecycle callbacks with saved state, an idle connection
 * pool that evicts in the background, and a transport scheduler that stores decorated events. The
 * tests build their inputs by hand (task sources, Bundles, sockets with chosen idle times) and
 * inspect public fields directly. Pool cleanup runs on another thread, so the pool tests poll
 * under the pool's own lock through await.
 */
package app.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import app.dispatch.*;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.games.internal.v2.resolution.zzc;
import com.google.android.gms.internal.games_v2.*;
import com.google.android.gms.tasks.*;
import connection.PooledConnection;
import delivery.DecoratingBackend;
import http.IdleConnectionPool;
import java.lang.ref.WeakReference;
import java.net.*;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tracking.TrackingHelper;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class NetJobsTest {
    @Test
    public void statusLine() {
        // The protocol prints as its enum constant, so "HTTP/1.1" is read back as HTTP_1_1.
        StatusLine s = StatusLine.parseStatusLine("HTTP/1.1 404 Not Found");
        assertEquals("HTTP_1_1 404 Not Found", s.protocol + " " + s.code + " " + s.message);
        // A status line with no reason phrase yields an empty message, not null.
        assertEquals("", StatusLine.parseStatusLine("HTTP/1.0 200").message);
        // An "ICY" status line is accepted as HTTP/1.0, and toString rebuilds it in that form.
        assertEquals("HTTP/1.0 200 OK", StatusLine.parseStatusLine("ICY 200 OK").toString());
        // Rejected inputs: an unknown minor version, a four-digit code, a wrong scheme, a
        // non-digit code and a too-short ICY line. assertThrows accepts any Exception, and the
        // next line then demands ProtocolException and names the failing input.
        for (String bad : new String[] {"HTTP/1.2 200", "HTTP/1.1 2000", "FTP 200", "HTTP/1.1 2x0", "ICY 20"}) {
            Exception e = assertThrows(Exception.class, () -> StatusLine.parseStatusLine(bad));
            assertTrue(bad, e instanceof ProtocolException);
        }
    }

    /**
     * Completes the input task with a resolution code and an Intent, or fails it, then feeds it to
     * a StatusLine built with request code 7 and returns the task that StatusLine completes.
     */
    static Task relay(int code, Exception failure) {
        TaskCompletionSource in = new TaskCompletionSource(), out = new TaskCompletionSource();
        if (failure != null) in.setException(failure);
        else in.setResult(new zzc(code, new Intent("r")));
        new StatusLine(new x_2(), out, 7).onComplete(in.getTask());
        return out.getTask();
    }

    @Test
    public void resolutionRelay() {
        // Code -1 counts as success, and the result carries request 7 and the intent with action
        // "r".
        s2_2 ok = (s2_2) relay(-1, null).getResult();
        assertEquals(7, ok.a);
        assertEquals("r", ok.b.a.getAction());
        // Both code 0 and a failed input task must fail the output with the message "Request 7
        // failed".
        for (Task t : new Task[] {relay(0, null), relay(-1, new Exception())})
            assertEquals("Request 7 failed", t.getException().getMessage());
    }

    static Bundle bundle(int n) {
        Bundle b = new Bundle();
        b.putInt("n", n);
        return b;
    }

    /**
     * Callbacks are keyed by name, and a duplicate key throws. dispatchCreate(null) clears a
     * callback's state, and a saved Bundle restores each key's own sub-bundle. A callback added
     * after create gets its saved state only once the main looper runs. dispatchSaveInstanceState
     * writes each state back under its key.
     */
    @Test
    public void lifecycleCallbacks() {
        StatusLine host = new StatusLine(1);
        LifecycleCallback a = new LifecycleCallback(), b = new LifecycleCallback();
        host.addCallback("a", a);
        assertThrows(IllegalArgumentException.class, () -> host.addCallback("a", b));
        a.state = bundle(0);
        host.dispatchCreate(null);
        assertNull(a.state);
        Bundle saved = new Bundle();
        saved.putBundle("a", bundle(1));
        saved.putBundle("b", bundle(2));
        host.dispatchCreate(saved);
        assertEquals(1, a.state.getInt("n"));
        host.addCallback("b", b);
        assertNull(b.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, b.state.getInt("n"));
        Bundle out = new Bundle();
        host.dispatchSaveInstanceState(out);
        assertEquals(1, out.getBundle("a").getInt("n"));
        assertEquals(2, out.getBundle("b").getInt("n"));
    }

    /**
     * Checks the condition while holding lock, so it reads the same state the cleanup thread
     * writes, but sleeps outside it so that thread can take the lock. It gives up after 300 rounds
     * of 10 ms, about 3 s.
     */
    static void await(Object lock, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300; i++) {
            synchronized (lock) {
                if (done.getAsBoolean()) return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    @Test
    public void idlePoolCleanup() throws Exception {
        // The keep-alive is 60 s in nanoseconds and at most one connection may stay idle. busy and
        // old have been idle for 120 s, older for 1 s and young since now. old passes the
        // keep-alive and is closed. That leaves older and young idle, one over the limit, so the
        // longer-idle older is closed. busy stays because it is in use. The result is [busy,
        // young].
        long keep = 60_000_000_000L, now = System.nanoTime();
        IdleConnectionPool pool = new IdleConnectionPool(1, keep);
        PooledConnection busy = new PooledConnection(new Socket(), now - 2 * keep),
                old = new PooledConnection(new Socket(), now - 2 * keep),
                older = new PooledConnection(new Socket(), now - 1_000_000_000L),
                young = new PooledConnection(new Socket(), now);
        // A live weak reference marks busy as in use, so its age never gets it evicted.
        busy.references.add(new WeakReference<>(pool));
        // The four connections go in while the pool's lock is held, the same lock that await polls
        // with.
        synchronized (pool) {
            for (PooledConnection c : new PooledConnection[] {busy, old, older, young}) pool.put(c);
        }
        await(pool, () -> pool.connections.size() == 2);
        assertTrue(old.socket.isClosed() && older.socket.isClosed());
        assertEquals(List.of(busy, young), new ArrayList<>(pool.connections));

        // With a 300 ms keep-alive and room for five idle connections, the lone connection
        // survives until its keep-alive runs out. Cleanup then closes it and stops, which clears
        // cleanupRunning.
        IdleConnectionPool quick = new IdleConnectionPool(5, 300_000_000L);
        PooledConnection c = new PooledConnection(new Socket(), System.nanoTime());
        quick.put(c);
        await(quick, () -> !quick.cleanupRunning);
        // Shows that the connection was not evicted before its 300 ms keep-alive had passed.
        assertTrue(System.nanoTime() - c.idleAtNanos >= 300_000_000L);
        assertTrue(c.socket.isClosed() && quick.connections.isEmpty());
    }

    /**
     * The filter records every message and then returns false, so each log line is captured but
     * none is printed. "cct" is a real backend that decorates events with its name, while "bad"
     * maps to a plain String. Scheduling through "cct" stores the context with an event whose
     * decoration is "cct". The unregistered "none" and the unusable "bad" each log once and store
     * nothing.
     */
    @Test
    public void transportScheduling() {
        List<String> logs = new ArrayList<>();
        TransportScheduler.LOGGER.setFilter(r -> !logs.add(r.getMessage()));
        TransportScheduler s = new TransportScheduler(Runnable::run, new TrackingHelper());
        s.backendRegistry.put("cct", new DecoratingBackend("cct"));
        s.backendRegistry.put("bad", "no backend");
        TransportContext ctx = new TransportContext("cct");
        s.schedule(ctx, new EventPayload("body", null));
        EventPayload e = s.store.get(0).getSecond();
        assertSame(ctx, s.store.get(0).getFirst());
        assertEquals("body cct", e.body + " " + e.decoration);
        s.schedule(new TransportContext("none"), e);
        s.schedule(new TransportContext("bad"), e);
        // Running the scheduler through DispatchTask kind 0 with a null third value must leave the
        // store at one entry while adding the third log line.
        new DispatchTask(s, ctx, null, 0).run();
        assertEquals(1, s.store.size());
        assertEquals("Transport backend 'none' is not registered", logs.get(0));
        assertTrue(logs.get(1).startsWith("Error scheduling event"));
        assertEquals(3, logs.size());
    }
}
