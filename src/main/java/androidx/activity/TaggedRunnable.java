/*
 * Bundles twenty fire-and-forget actions into one Runnable class: kind selects a case in run, and
 * target is cast to that case's type. Cases 0 to 3 work on shown objects directly, among them the
 * process lifecycle step that sends ON_PAUSE and ON_STOP. The others forward target to a static
 * method. Nothing is caught and nothing is returned, so an exception inside any case propagates to
 * whoever runs the task.
 */
package androidx.activity;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ironsource.Fe;
import com.ironsource.Ge;
import com.ironsource.Ue;
import com.ironsource.V9;
import com.ironsource.W8;
import com.ironsource.cg;
import com.ironsource.cg$b;
import com.ironsource.d3$a;
import com.ironsource.jc;
import com.ironsource.mediationsdk.adquality.AdQualityBridge;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.wb;
import com.ironsource.xe;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import executor.SerialTaskExecutor;
import impl.TaskRunnable;
import tasks.ExecutorBoundTask;

/**
 * Runnable that performs one of many actions on target, chosen by kind. target must have the type the
 * matching case casts to, or run throws ClassCastException.
 */
public final class TaggedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Arguments come target first and kind second; new TaggedRunnable(owner, 2) runs the lifecycle
     * step.
     */
    public TaggedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1: {
                PendingRunnableHolder runnableHolder = (PendingRunnableHolder) target;
                // The runnable is read once into a local, so the null check and the call always
                // see the same value even if the field changes meanwhile.
                Runnable runnable = runnableHolder.runnable;
                // The runnable is cleared only after it returns, so a later run does nothing. If
                // it throws, it stays set.
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.runnable = null;
                }

                return;
            }
            case 2: {
                ProcessLifecycleOwner lifecycleDispatcher = (ProcessLifecycleOwner) target;
                LifecycleRegistry registry = lifecycleDispatcher.registry;
                // ON_PAUSE is sent before ON_STOP. The stop step needs startedCounter at 0 and
                // pauseSent true, which the pause step may have just set.
                if (lifecycleDispatcher.resumedCounter == 0) {
                    lifecycleDispatcher.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // With resumedCounter 0 and startedCounter 0, one run sends ON_PAUSE then ON_STOP.
                // With resumedCounter 0 and startedCounter 1, only ON_PAUSE goes out. With
                // resumedCounter 1 and pauseSent still false, neither is sent.
                if (lifecycleDispatcher.startedCounter == 0 && lifecycleDispatcher.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // stopSent is set only after the event is dispatched, so if
                    // handleLifecycleEvent throws it stays unchanged.
                    lifecycleDispatcher.stopSent = true;
                }
                return;
            }
            case 3: {
                // The task's executor must be a SerialTaskExecutor or the cast fails; the task is
                // handed to it wrapped in a TaskRunnable with tag 1.
                ExecutorBoundTask task = (ExecutorBoundTask) target;
                ((SerialTaskExecutor) task.executor).execute(new TaskRunnable(task, 1));
                return;
            }
            // Tags 4 to 18 only forward target to a static method. The default case catches every
            // other value, including negatives.
            case 4:
                Fe.d((Fe) target);
                return;
            case 5:
                Ge.h((xe) target);
                return;
            case 6:
                Ge.g((IronSourceError) target);
                return;
            case 7:
                Ge.i((Ue) target);
                return;
            case 8:
                V9.b((InitListener) target);
                return;
            case 9:
                cg.f((cg) target);
                return;
            case 10:
                cg.g((W8) target);
                return;
            case 11:
                cg$b.b((cg$b) target);
                return;
            case 12:
                // Case 12 accepts any View; the cast checks nothing more specific.
                d3$a.h((View) target);
                return;
            case 13:
                jc.Q((jc) target);
                return;
            case 14:
                AdQualityBridge.a((AdQualityBridge) target);
                return;
            case 15:
                v_2.b((v_2) target);
                return;
            case 16:
                // Case 16 takes a Class object, cast with a raw type, so no generic check applies.
                wb.e((Class) target);
                return;
            case 17:
                UnityAdsImplementation.a((InternalLoadListener) target);
                return;
            case 18:
                SdkProperties.e((InitializationListener) target);
                return;
            default:
                // An unmatched kind still performs this cast, so a stray tag fails with
                // ClassCastException unless target happens to have this case's type.
                LevelPlayNativeAd.c((LevelPlayNativeAd) target);
                return;
        }
    }
}
