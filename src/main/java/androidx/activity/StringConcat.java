/*
 * Joins strings left to right; a null argument becomes the text null, as in "nullx".
 */
package androidx.activity;

// Outlined string concatenation, in argument order.
public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
