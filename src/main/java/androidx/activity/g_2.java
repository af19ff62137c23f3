package androidx.activity;

// Outlined string concatenation, in argument order.
public final class g_2 {
    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static String m(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }

    public static void t(String a, String b, StringBuilder sb, String c) {
        sb.append(a).append(b).append(c);
    }

    public static String x(String a, String b) {
        return a + b;
    }

    public static String z(String a, String b, String c) {
        return a + b + c;
    }
}
