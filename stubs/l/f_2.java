package l;

import java.util.ArrayDeque;

/** Stand-in for the chart library's object pool (obfuscated MPAndroidChart, not served): reuses recycled objects. */
public abstract class f_2<T> {

    private final ArrayDeque<T> free = new ArrayDeque<>();

    protected abstract T create();

    /** An object from the pool, or a new one. */
    public synchronized T a() {
        T t = free.poll();
        return t != null ? t : create();
    }

    /** Gives an object back to the pool. */
    public synchronized void a(T t) {
        free.push(t);
    }
}
