/*
 * Robolectric tests for an activity and the small runnables and holders around it. Each test gets
 * a fresh MainActivity that setup has driven to resumed. The tests cover back presses, saved
 * state, menu and fully-drawn reporting, process lifecycle timing, LiveData posting, a bitmap
 * background, and tagged tasks that pick a job by an integer kind. Work posted to the main looper
 * runs only when a test idles it, so tests idle before asserting on queued work.
 */
package androidx.activity;

import static android.os.Looper.getMainLooper;
import static androidx.lifecycle.Lifecycle.Event.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.*;
import app.MainActivity;
import com.google.android.gms.common.api.internal.*;
import common.*;
import executor.SerialTaskExecutor;
import holder.ValueHolder;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import tasks.ExecutorBoundTask;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    /**
     * Shadow whose onBackPressed throws IllegalStateException with the message in msg. msg is
     * static, so each test sets it before calling.
     */
    @Implements(Activity.class)
    public static class ThrowingBack extends ShadowActivity {
        static String msg;

        @Implementation
        protected void onBackPressed() {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test has its own resumed activity and an
     * empty ran list.
     */
    private final ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity act = ctl.get();
    /**
     * Records what the runnables under test did, in call order.
     */
    private final List<Object> ran = new ArrayList<>();

    @Test
    public void backPressFinishes() {
        act.onBackPressed();
        // With no callbacks registered, the default back handling must finish the activity.
        assertTrue(act.isFinishing());
    }

    @Test
    @Config(shadows = ThrowingBack.class)
    public void backPressAfterSaveSwallowsOnlyStateLoss() {
        // Stopping and saving state first puts the back press after onSaveInstanceState.
        ctl.pause().stop().saveInstanceState(new Bundle());
        ThrowingBack.msg = "Can not perform this action after onSaveInstanceState";
        // This call must return normally: the state-loss message is expected to be swallowed,
        // while any other message must still be thrown.
        act.onBackPressed();
        ThrowingBack.msg = "other";
        assertThrows(IllegalStateException.class, act::onBackPressed);
    }

    @Test
    public void savedStateComesBackOnRecreate() {
        // a key named like the platform's view state neither replaces it nor is lost
        act.state.putString("android:viewHierarchyState", "ann");
        // recreate saves state and builds a new activity, so the value can only come back through
        // the saved bundle, next to the platform's own entry.
        assertEquals("ann", ctl.recreate().get().state.getString("android:viewHierarchyState"));
        SavedStateHandle h = new SavedStateHandle();
        h.values.putInt("n", 3);
        // SavedStateSupplier with kind 1 is expected to copy the handle's values into the bundle
        // it creates.
        assertEquals(3, new SavedStateSupplier(h, 1).createBundle().getInt("n"));
    }

    @Test
    public void menuFullyDrawnAndBackCallback() {
        // Clearing the shadow's stored menu shows that the menu is created again only after
        // menuInvalidator runs and the looper is idled.
        ReflectionHelpers.setField(shadowOf(act), "optionsMenu", null);
        act.menuInvalidator.run();
        shadowOf(getMainLooper()).idle();
        assertNotNull(shadowOf(act).getOptionsMenu());
        // The reporter returns null and must have made the activity report that it is fully drawn.
        assertNull(act.fullyDrawnReporter.invoke());
        assertTrue(shadowOf(act).getReportFullyDrawn());
        // The back callback must hold the same activity it was made for.
        assertSame(act, ((ActivityBackCallback) act.backCallback).a);
    }

    @Test
    public void pendingRunnableRunsOnce() {
        PendingRunnableHolder h = new PendingRunnableHolder();
        h.runnable = () -> ran.add(1);
        TaggedRunnable r = new TaggedRunnable(h, 1);
        r.run();
        // The first run clears the holder, so the second run finds nothing and ran keeps one
        // entry.
        r.run();
        assertEquals(1, ran.size());
        assertNull(h.runnable);
        h.runnable = () -> { throw new IllegalStateException(); };
        assertThrows(IllegalStateException.class, r::run);
        // A runnable that throws is left in the holder, so the holder is cleared only after a run
        // completes.
        assertNotNull(h.runnable);
    }

    @Test
    public void processLifecycleFollowsActivities() {
        // The process owner's registry records each event it dispatches; setup has already started
        // and resumed it.
        List<Lifecycle.Event> events = ProcessLifecycleOwner.process.registry.events;
        assertEquals(Arrays.asList(ON_START, ON_RESUME), events);
        // A pause followed by a resume within the delay sends no events, so the list stays at two.
        ctl.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, events.size());
        ctl.pause().stop();
        // After the stop, ON_PAUSE and ON_STOP are held for 700 ms: nothing arrives at 699 ms, and
        // both arrive at 700 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(699));
        assertEquals(2, events.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(ON_START, ON_RESUME, ON_PAUSE, ON_STOP), events);
        // paused but still started: ON_STOP waits for the stop itself
        ctl.restart().resume().pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_START, ON_RESUME, ON_PAUSE), events);
        // There is no idling here, so ON_STOP must be dispatched during the stop itself, because
        // ON_PAUSE had already gone out.
        ctl.stop();
        assertEquals(ON_STOP, events.get(7));
    }

    @Test
    public void boundTaskRunsOnSerialExecutor() {
        // Runnable::run executes work on the calling thread, so the kind 3 job has finished when
        // run returns.
        new TaggedRunnable(new ExecutorBoundTask(new SerialTaskExecutor(Runnable::run), () -> ran.add(1)), 3).run();
        assertEquals(1, ran.size());
    }

    @Test
    public void dialogDismissedOnlyWithDialog() {
        DialogHost h = new DialogHost();
        // Kind 1 on a DialogHost dismisses only when a dialog is set; with none, dismissed stays
        // null.
        new TaggedTask(h, 1).run();
        assertNull(h.dismissed);
        h.dialog = new Dialog(act);
        new TaggedTask(h, 1).run();
        assertSame(h.dialog, h.dismissed);
    }

    @Test
    public void fragmentManagerExecutesPending() {
        FragmentManager q = new FragmentManager();
        q.pending.add(() -> ran.add(1));
        // Kind 2 is expected to run all of the manager's pending actions and empty the queue.
        new TaggedTask(q, 2).run();
        assertEquals(1, ran.size());
        assertTrue(q.pending.isEmpty());
    }

    @Test
    public void postValueDeliversOnMainThread() throws Exception {
        LiveData y = new LiveData() {
            @Override
            public void setValue(Object v) {
                ran.add(Thread.currentThread());
                super.setValue(v);
            }
        };
        // Both posts happen before the looper runs, so they must coalesce into one setValue on the
        // main thread carrying the last value.
        Thread t = new Thread(() -> { y.postValue("a"); y.postValue("b"); });
        t.start();
        t.join();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(getMainLooper().getThread()), ran);
        assertEquals("b", y.value);
        // After delivery, the pending slot must return to its NOT_SET marker.
        assertSame(LiveData.NOT_SET, y.pendingData);
    }

    @Test
    public void playServicesRunnables() {
        a0_2 a = new a0_2();
        // Each TaggedTask kind acts on the holder type it is given, and the asserted fields record
        // that effect.
        new TaggedTask(a, 6).run();
        assertEquals(1, a.runs);
        a.b = new com.google.android.gms.common.api.e_2();
        ValueHolder v = new ValueHolder();
        v.value = a;
        new TaggedTask(v, 7).run();
        assertEquals("com.google.android.gms.common.api.e_2 disconnecting because it was signed out.", a.b.disconnectReason);
        i0_2 i = new i0_2();
        i.h = ran::add;
        new TaggedTask(i, 8).run();
        // The callback must receive a ConnectionStatus with code 4 and no resolution or message.
        ConnectionStatus s = (ConnectionStatus) ran.get(0);
        assertEquals(4, s.code);
        assertNull(s.resolution);
        assertNull(s.message);
        com.google.android.gms.internal.games_v2.b_2 g = new com.google.android.gms.internal.games_v2.b_2();
        new TaggedTask(g, 9).run();
        assertEquals(1, g.runs);
    }

    @Test
    public void bitmapBackgroundOverBlack() {
        BackgroundHolder h = new BackgroundHolder();
        h.view = new BitmapBackgroundView(act);
        // A 2x2 bitmap is enough, because only the layer count, the black base layer and the
        // bitmap's identity are checked.
        h.view.bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new TaggedTask(h, 10).run();
        LayerDrawable d = (LayerDrawable) h.view.getBackground();
        assertEquals(2, d.getNumberOfLayers());
        // 0xFF000000 is opaque black, drawn as the bottom layer under the bitmap.
        assertEquals(0xFF000000, ((ColorDrawable) d.getDrawable(0)).getColor());
        assertSame(h.view.bitmap, ((BitmapDrawable) d.getDrawable(1)).getBitmap());
    }

    @Test
    public void taggedCallbackPicksByKind() {
        t_2 t = new t_2();
        // The callback's integer kind selects its action: kind 0 must leave enabled true, and kind
        // 1 must leave it false.
        new TaggedCallback(t, 0).invoke();
        assertTrue(t.enabled);
        new TaggedCallback(t, 1).invoke();
        assertFalse(t.enabled);
    }
}
