/*
 * Static forwarding methods: a and d delegate to p, and b, c, e, f and g delegate to q, each to
 * its own method. Each passes its arguments in the same order and returns the result unchanged, so
 * o holds no state or logic of its own.
 */
package kotlinx.coroutines.z1;

public final class o {
    public static final int a() {
        return p.a();
    }

    public static final int b(String name, int defaultValue, int minValue, int maxValue) {
        return q.a(name, defaultValue, minValue, maxValue);
    }

    public static final long c(String name, long defaultValue, long minValue, long maxValue) {
        return q.b(name, defaultValue, minValue, maxValue);
    }

    public static final String d(String name) {
        return p.b(name);
    }

    public static final boolean e(String name, boolean defaultValue) {
        return q.c(name, defaultValue);
    }

    public static int f(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return q.d(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long g(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return q.e(name, defaultValue, minValue, maxValue, mask, marker);
    }
}
