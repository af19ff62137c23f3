/*
 * Static string helpers for hashing, regex extraction, version comparison and handling of
 * Base64-encoded gzip data. extractFirstMatch is built on findAll, and gunzipBase64 calls
 * isGzipBase64 as a probe before it decompresses. Both gzip helpers decline to work when called on
 * the main thread.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public abstract class StringUtils {

    /**
     * Returns null for null input and when the digest algorithm is unavailable, but an unsupported
     * charset throws a RuntimeException. Each byte is masked with 255 before formatting, so a byte
     * of -1 is passed as 255.
     */
    public static String hexDigest(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringFog.decrypt("", ""));
            byte[] digest = messageDigest.digest(text.getBytes(StringFog.decrypt("", "")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(StringFog.decrypt("", ""), Integer.valueOf(b & 255)));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            logging.TrackingHelper.log(StringFog.decrypt("", ""), e);
            return null;
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * With no groups in the pattern, each whole match is collected; otherwise groups 1..n of each
     * match are collected in order, including null for groups that took no part. firstOnly returns
     * after the first item, e.g. pattern (a)(b) on "abab" gives a, b, a, b, or just a.
     */
    public static ArrayList findAll(String text, String regex, boolean firstOnly) {
        ArrayList matches = new ArrayList();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (firstOnly) {
                    return matches;
                }
            } else {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    matches.add(matcher.group(i));
                    if (firstOnly) {
                        return matches;
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Both strings are cleaned and split the same way, and equal leading parts are skipped by
     * string equality. The first unequal pair decides by integer value; if one list runs out
     * first, the longer list is greater. The result is -1, 0 or 1. E.g. parts 1,2 against 1,10
     * give -1, and 1,2 against 1,2,0 give -1 by length. A non-numeric unequal part throws
     * NumberFormatException.
     */
    public static int compareVersions(String version, String otherVersion) {
        String cleaned = version.replaceAll(StringFog.decrypt("", ""), "");
        String otherCleaned = otherVersion.replaceAll(StringFog.decrypt("", ""), "");
        String[] parts = cleaned.split(StringFog.decrypt("", ""));
        String[] otherParts = otherCleaned.split(StringFog.decrypt("", ""));
        int i = 0;
        while (i < parts.length && i < otherParts.length && parts[i].equals(otherParts[i])) {
            i++;
        }
        if (i < parts.length && i < otherParts.length) {
            return Integer.signum(Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
        }
        return Integer.signum(parts.length - otherParts.length);
    }

    public static boolean isGzipBase64(String text) {
        // On the main thread it returns false without decoding.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        try {
            // Constructing GZIPInputStream reads and checks the gzip header, so true means the
            // header parsed. Bad Base64, a bad header or null input all end in the catch and
            // return false.
            GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, 0)));
            gZIPInputStream.close();
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isLengthInRange(String text, int maxLength) {
        // The isEmpty test already ensures length is at least 1, so this is true for lengths
        // 1..maxLength and always false when maxLength is below 1.
        return !TextUtils.isEmpty(text) && text.length() >= 1 && text.length() <= maxLength;
    }

    public static String extractFirstMatch(String text, String regex, boolean wrap) {
        // With wrap set and a non-empty regex, fixed text is added at the regex's start and end
        // unless it already starts or ends with the checked strings. The result is the first
        // group, or the whole first match, or null if nothing matches.
        if (wrap && !TextUtils.isEmpty(regex)) {
            if (!regex.startsWith(StringFog.decrypt("", ""))) {
                regex = androidx.activity.StringConcat.concat("", "", regex);
            }
            if (!regex.endsWith(StringFog.decrypt("", ""))) {
                regex = MessageBuilder.build("", "", new StringBuilder().append(regex));
            }
        }
        ArrayList matches = findAll(text, regex, true);
        if (matches.size() > 0) {
            return (String) matches.get(0);
        }
        return null;
    }

    public static String gunzipBase64(String text) {
        if (text != null) {
            // Decodes only off the main thread and only after isGzipBase64 succeeds, which means
            // the Base64 text is decoded twice.
            if (Looper.myLooper() != Looper.getMainLooper() && isGzipBase64(text)) {
                try {
                    byte[] compressed = Base64.decode(text, 0);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Reads in 8192-byte chunks until read returns -1; any failure while inflating
                    // or building the string returns null.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = gZIPInputStream.read(buffer, 0, 8192);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    gZIPInputStream.close();
                    byteArrayInputStream.close();
                    return new String(byteArrayOutputStream.toByteArray(), StringFog.decrypt("", ""));
                } catch (Throwable th) {
                    return null;
                }
            }
        }
        return null;
    }
}
