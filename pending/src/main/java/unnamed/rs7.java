/*
 * Generic abstract base over T and B declaring twelve operations, all left to subclasses. c and e
 * take a T and a FieldWriter and may throw zzbn.zzc.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;

public abstract class rs7<T, B> {
    public abstract void b(B b, int i, BaseValue baseValue);

    public abstract void a(B b, int i, long j);

    public abstract void d(Object obj);

    public abstract B f();

    public abstract void h(Object obj, B b);

    public abstract void g(Object obj, T t);

    public abstract int j(T t);

    public abstract int l(T t);

    public abstract T i(T t, T t2);

    public abstract void c(T t, FieldWriter writer) throws zzbn.zzc;

    public abstract void e(T t, FieldWriter writer) throws zzbn.zzc;

    public abstract T k(Object obj);
}
