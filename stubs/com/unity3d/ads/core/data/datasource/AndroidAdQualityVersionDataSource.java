// Stand-in for an ads SDK class.
package com.unity3d.ads.core.data.datasource;

public class AndroidAdQualityVersionDataSource {
    public Object v;
    public static Object a(NoClassDefFoundError t) { return t.getMessage(); }
    public static Object b(ClassNotFoundException t) { return t.getMessage(); }
    public static Object d(NoSuchMethodError t) { return t.getMessage(); }
    public static Object c(AndroidAdQualityVersionDataSource o) { return o.v; }
}
