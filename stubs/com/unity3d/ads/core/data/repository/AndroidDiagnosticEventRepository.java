// Stand-in for an ads SDK class.
package com.unity3d.ads.core.data.repository;

public class AndroidDiagnosticEventRepository {
    public Object v;
    public static Object b(AndroidDiagnosticEventRepository o) { return o.v; }
}
