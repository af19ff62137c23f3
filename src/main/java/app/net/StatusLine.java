/*
 * Holds one of several unrelated roles, chosen by the type field, in three shared fields. Type 0
 * is a parsed status line: protocol holds an HttpVersion, code the numeric status and message the
 * reason phrase, built by parseStatusLine and printed back by toString. Type 2 is a task listener
 * whose fields hold an x_2, a TaskCompletionSource and an int that onComplete forwards. Any other
 * type made through the int constructor, except 3, keeps lifecycle callbacks in a map in protocol,
 * with code marking whether dispatchCreate has run and message holding its Bundle.
 */
package app.net;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import collection.CompactMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.p0;
import com.google.android.gms.games.internal.v2.resolution.zzc;
import com.google.android.gms.internal.games_v2.a1_2;
import com.google.android.gms.internal.games_v2.b1_2;
import com.google.android.gms.internal.games_v2.s2_2;
import com.google.android.gms.internal.games_v2.v2_2;
import com.google.android.gms.internal.games_v2.x_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.net.ProtocolException;
import java.util.Collections;
import java.util.Map;

import http.HttpVersion;

public final class StatusLine implements OnCompleteListener {

    // What the shared fields hold depends on type.
    public Object protocol;
    public Object message;
    public int code;
    /**
     * Set once per constructor; each method casts the shared fields assuming the matching type, so
     * calling one on another type fails with a ClassCastException.
     */
    public final int type;

    public StatusLine(int type) {
        this.type = type;
        switch (type) {
            case 3:
                return;
            default:
                // Callback map keyed by tag; code 0 means dispatchCreate has not run yet, so
                // addCallback posts nothing.
                protocol = Collections.synchronizedMap(new CompactMap(0));
                code = 0;
                return;
        }
    }

    public static StatusLine parseStatusLine(String line) {
        try {
            boolean http11 = false;
            int codeOffset = 0;

            if (line.startsWith("HTTP/1.")) {
                codeOffset = 9;
                // For "HTTP/1.1 200 OK", index 7 is '1' and index 8 must be the space before the
                // code, which starts at offset 9.
                if (line.length() < 9 || line.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }

                int httpMinorVersion = line.charAt(7) - '0';
                if (httpMinorVersion == 1) {
                    http11 = true;
                } else if (httpMinorVersion != 0) {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
            } else if (line.startsWith("ICY ")) {
                // For "ICY 200 OK" the code starts right after the four-character prefix, and the
                // version falls back to HTTP/1.0 below.
                codeOffset = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            // Parse response code like "200".  Always 3 digits.
            if (line.length() < codeOffset + 3) {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            int responseCode;

            try {
                String status = line.substring(codeOffset, codeOffset + 3);
                responseCode = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            String message = "";
            // A line ending right after the code, such as "HTTP/1.1 200", keeps the empty message;
            // otherwise "HTTP/1.1 200 OK" needs a space at offset 12 and yields message "OK".
            if (line.length() > codeOffset + 3) {
                if (line.charAt(codeOffset + 3) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                message = line.substring(codeOffset + 4);
            }

            HttpVersion version = (http11) ? HttpVersion.HTTP_1_1 : HttpVersion.HTTP_1_0;
            return new StatusLine(version, responseCode, message);
        } catch (Throwable thrown) {
            // ProtocolException is checked, so it is rethrown through sneakyThrow without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    
	public StatusLine(final HttpVersion httpVersion, int responseCode, final String message) {
		type = 0;
		this.protocol = httpVersion;
		this.code = responseCode;
		this.message = message;
	}
	
	
	@Override
	public String toString() {
		switch (type) {
			case 0: {
				final HttpVersion proto = (HttpVersion) this.protocol;
				String reasonPhrase = (String) message;
				final StringBuilder buffer = new StringBuilder()
									.append((proto == HttpVersion.HTTP_1_0) ? "HTTP/1.0" : "HTTP/1.1")
									.append(' ')
									.append(code);
				
				// The space is added even for an empty reason, so "HTTP/1.0 404" with no phrase
				// prints with a trailing space.
				buffer.append(' ').append(reasonPhrase);
				
				return buffer.toString();
			}
			
			default:
				return super.toString();
		}
	}


	public StatusLine(x_2 taskResultSender, TaskCompletionSource completionSource, int i) {
		type = 2;
		protocol = taskResultSender;
		message = completionSource;
		code = i;
	}

	@Override
	public final void onComplete(Task task) {

		x_2 taskResultSender = (x_2) protocol;
		TaskCompletionSource completionSource = (TaskCompletionSource) message;
		int i = code;

		// A failed task and a canceled resolution both take the same x_2.d call, passing the
		// stored int with null and the flags false, true.
		if (!task.isSuccessful()) {
			Exception exception = task.getException();
			a1_2.d(exception);
			a1_2.n("GamesApiManager", "Resolution failed", exception);
			taskResultSender.d(completionSource, i, null, false, true);
			return;
		}

		zzc result = (zzc) task.getResult();
		// Only when zzc() is true is the result's Intent wrapped and sent through x_2.c together
		// with the stored int.
		if (result.zzc()) {
			a1_2.e("GamesApiManager", "Resolution successful");
			Intent intent = result.zzd();
			v2_2 resolutionData = new v2_2(intent);
			taskResultSender.c(completionSource, new s2_2(i, resolutionData));
		} else {
			a1_2.e("GamesApiManager", "Resolution attempt was canceled");
			taskResultSender.d(completionSource, i, null, false, true);
		}
	}
	
	
    /**
     * Adds the specified lifecycle callback to this listener.
     *
     * @param key A string that identifies this callback.
     * @param callback The lifecycle callback.
     */
    public void addCallback(String key, LifecycleCallback callback) {
        Map<String, LifecycleCallback> map = (Map) protocol;
        if (map.containsKey(key)) {
            // The capacity 59 is the length of the fixed text, 27 characters before the key plus
            // 32 after it.
            throw new IllegalArgumentException(
                    new StringBuilder(key.length() + 59)
                            .append("LifecycleCallback with tag ")
                            .append(key)
                            .append(" already added to this fragment.")
                            .toString());
        }
        map.put(key, callback);
        // Once dispatchCreate has set code to 1, a callback added later has a p0 built from this,
        // the callback and its key posted to a b1_2 on the main looper instead of waiting for a
        // dispatch.
        if (code > 0) {
            new b1_2(Looper.getMainLooper(), 2)
                    .post(new p0(this, callback, key, 0));
        }
    }

    /**
     * Call onCreate for each callback, relaying information from the savedInstanceState.
     */
    public void dispatchCreate(Bundle savedInstanceState) {
        // The flag is set before the loop, so a callback added from inside an onCreate call is
        // already handled by the posting branch in addCallback.
        code = 1;
        message = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : ((Map<String, LifecycleCallback>) protocol).entrySet()) {
            // Each callback reads only the sub-bundle stored under its own key; a null outer
            // bundle or a missing key gives it null.
            Bundle childBundle =
                    savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null;
            entry.getValue().onCreate(childBundle);
        }
    }

    /**
     * Call onSaveInstanceState for each callback, adding information to the savedInstanceState.
     */
    public void dispatchSaveInstanceState(Bundle outState) {
        if (outState != null) {
            for (Map.Entry<String, LifecycleCallback> entry : ((Map<String, LifecycleCallback>) protocol).entrySet()) {
                // Each callback writes into a fresh Bundle saved under its key, which is the same
                // key dispatchCreate later reads back.
                Bundle bundle = new Bundle();
                entry.getValue().onSaveInstanceState(bundle);
                outState.putBundle(entry.getKey(), bundle);
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
