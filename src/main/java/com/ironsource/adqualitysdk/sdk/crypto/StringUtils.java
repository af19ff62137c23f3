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

    public static String hexDigest(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringFog.decrypt("", ""));
            byte[] bArrDigest = messageDigest.digest(str.getBytes(StringFog.decrypt("", "")));
            StringBuilder sb = new StringBuilder(bArrDigest.length * 2);
            for (byte b : bArrDigest) {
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

    public static ArrayList findAll(String str, String str2, boolean z) {
        ArrayList arrayList = new ArrayList();
        Pattern patternCompile = Pattern.compile(str2);
        Matcher matcherMatcher = patternCompile.matcher(str);
        while (matcherMatcher.find()) {
            if (matcherMatcher.groupCount() == 0) {
                arrayList.add(matcherMatcher.group());
                if (z) {
                    return arrayList;
                }
            } else {
                for (int i = 1; i <= matcherMatcher.groupCount(); i++) {
                    arrayList.add(matcherMatcher.group(i));
                    if (z) {
                        return arrayList;
                    }
                }
            }
        }
        return arrayList;
    }

    public static int compareVersions(String str, String str2) {
        String strReplaceAll = str.replaceAll(StringFog.decrypt("", ""), "");
        String strReplaceAll2 = str2.replaceAll(StringFog.decrypt("", ""), "");
        String[] strArrSplit = strReplaceAll.split(StringFog.decrypt("", ""));
        String[] strArrSplit2 = strReplaceAll2.split(StringFog.decrypt("", ""));
        int i = 0;
        while (i < strArrSplit.length && i < strArrSplit2.length && strArrSplit[i].equals(strArrSplit2[i])) {
            i++;
        }
        if (i < strArrSplit.length && i < strArrSplit2.length) {
            return Integer.signum(Integer.valueOf(strArrSplit[i]).compareTo(Integer.valueOf(strArrSplit2[i])));
        }
        return Integer.signum(strArrSplit.length - strArrSplit2.length);
    }

    public static boolean isGzipBase64(String str) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        try {
            GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str, 0)));
            gZIPInputStream.close();
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isLengthInRange(String str, int i) {
        return !TextUtils.isEmpty(str) && str.length() >= 1 && str.length() <= i;
    }

    public static String extractFirstMatch(String str, String str2, boolean z) {
        if (z && !TextUtils.isEmpty(str2)) {
            if (!str2.startsWith(StringFog.decrypt("", ""))) {
                str2 = androidx.activity.StringConcat.concat("", "", str2);
            }
            if (!str2.endsWith(StringFog.decrypt("", ""))) {
                str2 = MessageBuilder.build("", "", new StringBuilder().append(str2));
            }
        }
        ArrayList arrayListFindAll = findAll(str, str2, true);
        if (arrayListFindAll.size() > 0) {
            return (String) arrayListFindAll.get(0);
        }
        return null;
    }

    public static String gunzipBase64(String str) {
        if (str != null) {
            if (Looper.myLooper() != Looper.getMainLooper() && isGzipBase64(str)) {
                try {
                    byte[] bArrDecode = Base64.decode(str, 0);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArrDecode);
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int read = gZIPInputStream.read(bArr, 0, 8192);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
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
