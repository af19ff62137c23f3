// Stand-in for a renamed Kotlin runtime class.
package kotlin.jvm.internal;

public class y_2 {}
