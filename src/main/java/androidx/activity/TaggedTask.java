/*
 * Runs one of fourteen actions on target, chosen by kind. They include activity back handling,
 * dialog dismissal, fragment and LiveData dispatch, worker completion, client disconnection,
 * background drawing, constraint-gated delegation, guarded execution and, by default, a
 * connection-pool cleanup loop. Both fields are final, so an instance always repeats the same
 * action. Most cases finish in one pass, but the default loops until its pool is empty and may
 * block in wait, so it holds whichever thread runs it until then.
 */
package androidx.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.api.internal.i0_2;

import common.ConnectionStatus;
import common.DialogHost;
import concurrent.ObservableFuture;
import connection.PooledConnection;
import constraints.ConstraintsTracker;
import futures.CancellationMarker;
import holder.ValueHolder;
import http.IdleConnectionPool;
import impl.WorkSpecDaoImpl;
import internal.Closeables;
import logging.Logger;
import model.WorkSpec;
import widget.BackgroundHolder;
import widget.BitmapBackgroundView;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import workmanager.WorkManagerInstance;

import java.util.ArrayDeque;
import java.util.Collections;

/**
 * Runnable whose action on target is chosen by kind. target must match the cast in that case.
 */
public final class TaggedTask implements Runnable {

	public final int kind;
    public final Object target;

    /**
     * Arguments come target first and kind second; each instance is tied to one case because both
     * fields are final.
     */
    public TaggedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
		
		switch (kind) {

			case 0:
				
				try {

					// The fixed message is the text FragmentManager uses for a transaction
					// attempted after state is saved.
					ComponentActivity.superOnBackPressed((ComponentActivity) target);

				} catch (IllegalStateException e) {

					// Only the IllegalStateException with exactly this message is swallowed. Any
					// other is rethrown.
					if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {

						return;
					}

					// TextUtils.equals treats a null message as unequal to the text, so an
					// IllegalStateException without a message is rethrown here.
					throw e;
				}

				return;



			case 1: {

			    final DialogHost dialogHost = (DialogHost) target;
			    final Dialog dialog = dialogHost.dialog;
			    // A null dialog skips onDismiss entirely; the field is read once, so the check and
			    // the call use the same dialog.
			    if (dialog != null) {

			        dialogHost.onDismiss(dialog);
			    }

			    return;
			}



			// FragmentManager requires execPendingActions on its host's main thread, so case 2
			// must run there.
			case 2: {

			    ((FragmentManager) target).execPendingActions();
			    return;
			}



			case 3: {
				// value is declared outside the synchronized block so that setValue can use it
				// once the lock is dropped. Each pending value is taken by one run only, and a
				// value stored after the unlock waits for a later run.
				Object value;
				// The pending value is swapped for LiveData.NOT_SET under the lock, and
				// setValue(value) runs after the lock is released.
				synchronized (((LiveData) target).dataLock) {
					value = ((LiveData) target).pendingData;
					((LiveData) target).pendingData = LiveData.NOT_SET;    
				}
				((LiveData) target).setValue(value);
				return;
			}

			case 4:

				// The job is canceled only when the future already holds a cancellation marker.
				if (((CoroutineWorker) target).getFuture$work_runtime_ktx_release().value instanceof CancellationMarker) {

					((CoroutineWorker) target).getJob$work_runtime_ktx_release().cancel(null);
				}

				return;

			case 5:

				Worker worker = (Worker) target;

				// Catching Throwable means the future always completes, with either the result or
				// the error.
				try {

					// doWork runs synchronously on whichever thread runs this task, and its return
					// value becomes the future's result.
					worker.future.set(worker.doWork());

				} catch (Throwable th) {

					worker.future.setException(th);
				}

				return;

			case 6:
                ((a0_2) target).g();
                return;

			case 7:

				a0_2 apiHandle = (a0_2) ((ValueHolder) target).value;
                com.google.android.gms.common.api.e_2 client = apiHandle.b;
                // The reason is built from the client's runtime class name; for a client of class
                // p.Client the text is "p.Client disconnecting because it was signed out."
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;

			case 8:
				((i0_2) target).h.b(new ConnectionStatus(4, null, null));
                return;
                
            case 9:
				((com.google.android.gms.internal.games_v2.b_2) target).zzd();
                return;

			case 10: {

			    // Opaque black, as the first layer, sits beneath the bitmap and shows through its
			    // transparent parts.
			    final ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
			    BitmapBackgroundView view = ((BackgroundHolder) target).view;
			    BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), view.bitmap);
			    // A fresh LayerDrawable is built on every run and replaces the view's current
			    // background. view.bitmap is read at run time, so a later change to it shows only
			    // after another run.
			    view.setBackground(new LayerDrawable(new Drawable[]{colorDrawable, bitmapDrawable}));
			    return;
			}


			case 11: {

				// Case 11 reads the delegate class name from input data and reaches one of three
				// results. Failure comes when the name, the worker or the WorkSpec is missing, and
				// retry comes when constraints are unmet. Otherwise the delegate is started and a
				// listener is attached to its future.
				ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
				Object obj = constraintTrackingWorker.getInputData().values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
				String className = null;

				if (obj instanceof String) {

				    className = (String) obj;
				}

				// A missing key, a non-string value or an empty string all fail the work without a
				// retry.
				if (TextUtils.isEmpty(className)) {

				    WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
				    constraintTrackingWorker.future.set(new FailureResult());
				} else {

				    // The delegate is built by the worker factory with this worker's own
				    // WorkerParameters and stored on the worker before the null check.
				    constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.workerParameters);
				    if (constraintTrackingWorker.delegate == null) {

				        WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
				        constraintTrackingWorker.future.set(new FailureResult());
				    } else {

				        // The WorkSpec is looked up by this worker's id in the singleton
				        // instance's database; a missing row fails the work without a retry.
				        WorkSpec workSpec = ((WorkSpecDaoImpl) WorkManagerInstance.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao()).getWorkSpec(constraintTrackingWorker.getId().toString());
				        if (workSpec == null) {

				            constraintTrackingWorker.future.set(new FailureResult());
				        } else {

				            ConstraintsTracker tracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
				            // track must run before areConstraintsMet; both use this worker's id
				            // string, and the tracked list holds exactly this one WorkSpec.
				            tracker.track(Collections.singletonList(workSpec));
				            // Unmet constraints ask for a retry. Only met constraints start the
				            // delegate.
				            if (tracker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {

				                // For className "a.B" the message reads "Constraints met for
				                // delegate a.B".
				                WorkLogger.get().debug(ConstraintTrackingWorker.TAG, StringConcat.concat("Constraints met for delegate ", className));
				                try {

									ObservableFuture future = constraintTrackingWorker.delegate.startWork();
				                    // The listener, built with tag 7 and holding both the worker
				                    // and the delegate's future, is registered to run on the
				                    // background executor.
				                    future.addListener(new androidx.room.DelegateResultListener(7, constraintTrackingWorker, future), constraintTrackingWorker.getBackgroundExecutor());
				                } catch (Throwable e) {

				                    WorkLogger logger = WorkLogger.get();
				                    String tag = ConstraintTrackingWorker.TAG;
				                    logger.debug(tag, StringConcat.concat("Delegated worker ", className, " threw exception in startWork."), e);

				                    // If startWork throws, areConstraintsUnmet, read under the lock, decides
				                    // between retry and failure.
				                    Object lock = constraintTrackingWorker.lock;
				                    synchronized (lock) {
				                        if (constraintTrackingWorker.areConstraintsUnmet) {

				                            WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
				                            constraintTrackingWorker.future.set(new RetryResult());
				                        } else {

				                            constraintTrackingWorker.future.set(new FailureResult());
				                        }
				                    }
				                }
				            } else {

				                WorkLogger.get().debug(ConstraintTrackingWorker.TAG, StringConcat.concat("Constraints not met for delegate ", className, ". Requesting retry."));
				                constraintTrackingWorker.future.set(new RetryResult());
				            }
				        }
				    }
				}

				return;
			}

			// Only Exception is logged and dropped; an Error still propagates out of run.
			case 12:
				  try {

					  ((Runnable) target).run();

				  } catch (Exception e) {

					  // After logging, run returns normally, so the thread running this task
					  // carries on.
					  Logger.error("Executor", "Background execution failure.", e);
				  }

				  return;
				  



			default: {

				// Each pass either evicts one connection and loops at once, waits, or ends the
				// thread once the pool holds no connections.
				while (true) {

					// target is recast on every pass. pool and target are the same object, so one
					// monitor guards both the scan and the wait below.
					IdleConnectionPool pool = (IdleConnectionPool) target;

					// One nanoTime reading per pass is used for every connection, so all idle
					// durations are measured at the same instant.
					long nanoTime = System.nanoTime();
					long waitKeepAlive;

					// Evicts the longest idle connection or computes how long to wait before the next check.
					cleanup: {

						PooledConnection longestIdle;

						synchronized (pool) {

							// Starts at Long.MIN_VALUE so the first idle connection always becomes
							// the candidate.
							long longestIdleDuration = Long.MIN_VALUE;
							int idleCount = 0;
							int inUseCount = 0;
							longestIdle = null;

							for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {

								// A positive count from countReferences marks a connection as in
								// use; it is skipped and never considered for eviction in this
								// pass.
								if (pool.countReferences(connection, nanoTime) > 0) {

									inUseCount++;
									continue;
								}

								idleCount++;
								long idleDuration = nanoTime - connection.idleAtNanos;
								if (idleDuration > longestIdleDuration) {

									longestIdle = connection;
									longestIdleDuration = idleDuration;
								}
							}

							waitKeepAlive = pool.keepAliveDurationNs;
							// Nothing is evicted while the oldest idle connection is younger than
							// the keep-alive and the idle count is within the limit. With a 300 s
							// keep-alive and 120 s of idling, the thread waits 180 s.
							if (longestIdleDuration < waitKeepAlive && idleCount <= pool.maxIdleConnections) {

								if (idleCount > 0) {

									waitKeepAlive -= longestIdleDuration;
									break cleanup;
								}

								// With only in-use connections, it waits a full keep-alive before
								// checking again.
								if (inUseCount > 0) {

									break cleanup;
								}

								// An empty pool clears cleanupRunning and yields -1, ending the
								// loop.
								pool.cleanupRunning = false;
								waitKeepAlive = -1L;
								break cleanup;
							}

							// With maxIdleConnections 5, a sixth idle connection forces the oldest
							// one out here even when it has idled less than the keep-alive.
							// Removal happens under the lock, before the socket is closed.
							pool.connections.remove(longestIdle);
						}

						// The socket is closed after the lock is left. The zero wait makes the
						// next pass start immediately.
						Closeables.closeQuietly(longestIdle.socket);
						waitKeepAlive = 0L;
					}

					// -1 is the only value that ends run; 0 skips the wait and rescans at once.
					if (waitKeepAlive == -1) {

						return;

					} else {

						if (waitKeepAlive > 0) {

							// wait takes milliseconds plus nanoseconds below one million. For
							// example, 1,500,000 ns becomes 1 ms and 500,000 ns.
							long waitMillis = waitKeepAlive / 1000000;
							waitKeepAlive -= (1000000 * waitMillis);

							// The wait uses target's monitor, so a notify on the pool from another
							// thread wakes this loop early for a fresh scan.
							synchronized (target) {

								// An interrupt only ends the wait early; the next pass recomputes
								// from a fresh nanoTime.
								try {

									((IdleConnectionPool) target).wait(waitMillis, (int) waitKeepAlive);

								} catch (InterruptedException ignored) {
								}
							}
						}
					}
				}

			}

		}
    }
}
