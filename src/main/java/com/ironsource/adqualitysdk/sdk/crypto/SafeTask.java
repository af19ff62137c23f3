/*
 * Runnable base whose run calls execute and hands any Throwable, including Errors, to onError, so
 * nothing escapes run. By default, onError reports the throwable under the subclass's simple name.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public abstract class SafeTask implements Runnable {
    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            onError(t);
        }
    }

    public abstract void execute() throws Exception;

    public void onError(Throwable t) {
        ErrorReporter.report(getClass().getSimpleName(), t.getMessage(), t, true);
    }
}
