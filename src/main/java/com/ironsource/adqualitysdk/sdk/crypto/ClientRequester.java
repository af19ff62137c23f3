/*
 * Walks an object graph by reflection to find an object held in a field of a client type. At each
 * object, request first looks for a non-static field assignable to the factory's type that holds a
 * value. Failing that, it follows the next field named in options.list. The walk stops at the step
 * limit, at the end of the list, at a missing field or at a null link. The field helper searches
 * the object's class and then each superclass in turn.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ClientRequester {
    // Follows the chain's fields (up to its limit); at each object, a field of the client type ends the walk.
    public ClientResult request(Object o, ClientRequest r) {
        ClientRequestOptions p = r.options;
        try {
            for (int i = 0; o != null; i++) {
                // The client check runs before the limit check, so the object reached at the last
                // step is still searched. A null factory fails here.
                Field f = field(o, null, r.factory.type());
                // A client-typed field that holds null doesn't end the walk; the named field is
                // followed instead.
                if (f != null && f.get(o) != null) {
                    return new ReflectedClientResult(f.get(o), f);
                }
                // Example with list [a, b] and limit 1: step 0 follows field a of the start
                // object. Step 1 checks the next object for a client field and then stops, since
                // i=1 has reached the limit.
                if (i >= p.limit || i >= p.list.size() || (f = field(o, (String) p.list.get(i), null)) == null) {
                    return null;
                }
                o = f.get(o);
            }
            return null;
        } catch (IllegalAccessException e) {
            // Access errors cannot be declared by request, so they surface as unchecked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the first matching non-static field, searching the nearest class first. It matches by
     * exact name, or by being assignable to type when name is null, so type must then be non-null.
     * The field is made accessible before it is returned.
     */
    static Field field(Object o, String name, Class<?> type) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())
                        && (name == null ? type.isAssignableFrom(f.getType()) : name.equals(f.getName()))) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
