/*
 * Abstract client base with a Builder that collects connection settings and turns them into a
 * ClientSettings. A weak-keyed static set tracks client instances without keeping them alive, and
 * c() hands out that set. Every instance method here throws UnsupportedOperationException, so a
 * subclass must override each one it relies on.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class GoogleApiClient {
    /**
     * Backed by a WeakHashMap, so entries drop out once nothing else references them.
     */
    public static final Set a = Collections.newSetFromMap(new WeakHashMap());

    @Deprecated
    public static final class Builder {
        public Account a;
        public final Context i;
        public String f;
        public String g;
        public Looper l;
        public final Set b = new HashSet();
        public final Set c = new HashSet();
        public final Map h = new k6();
        public final Map j = new k6();
        public int k = -1;
        public k10 m = k10.m();
        public u3.a n = st1.c;
        public final ArrayList o = new ArrayList();
        public final ArrayList p = new ArrayList();
        public int d;
        public View e;

        /**
         * Defaults come from the context: its main looper, its package name and its class name.
         */
        public Builder(Context context) {
            this.i = context;
            this.l = context.getMainLooper();
            this.f = context.getPackageName();
            this.g = context.getClass().getName();
        }

        /**
         * Starts from c41.p and switches to the options stored in j under st1.g when that key is
         * present; the other settings pass straight through, with false as the last argument.
         */
        public final ClientSettings buildClientSettings() {
            c41 apiOptions = c41.p;
            u3 apiForOptions = st1.g;
            if (this.j.containsKey(apiForOptions)) {
                apiOptions = (c41) this.j.get(apiForOptions);
            }
            return new ClientSettings(this.a, this.b, this.h, this.d, this.e, this.f, this.g, apiOptions, false);
        }
    }

    @Deprecated
    public interface c extends gi0 {
    }

    @Deprecated
    public interface b extends ei {
    }

    /**
     * Returns the shared set itself, not a copy, so callers see later additions and removals.
     */
    public static Set<GoogleApiClient> c() {
        Set set;
        synchronized (a) {
            set = a;
        }
        return set;
    }

    @ResultIgnorabilityUnspecified
    public <A extends u3.b, R extends mu0, T extends com.google.android.gms.common.api.internal.a<R, A>> T a(T call) {
        throw new UnsupportedOperationException();
    }

    @ResultIgnorabilityUnspecified
    public <A extends u3.b, T extends com.google.android.gms.common.api.internal.a<? extends mu0, A>> T b(T call) {
        throw new UnsupportedOperationException();
    }

    public <C extends u3.f> C getClient(u3.c<C> key) {
        throw new UnsupportedOperationException();
    }

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public boolean g(b41 listener) {
        throw new UnsupportedOperationException();
    }

    public void h() {
        throw new UnsupportedOperationException();
    }

    public void i(vt1 listener) {
        throw new UnsupportedOperationException();
    }

    public void j(vt1 listener) {
        throw new UnsupportedOperationException();
    }
}
