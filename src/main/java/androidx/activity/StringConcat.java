package androidx.activity;

// Outlined string concatenation, in argument order.
public final class StringConcat {
    public static String build(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }

    public static void append(String a, String b, StringBuilder sb, String c) {
        sb.append(a).append(b).append(c);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
