package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds the register and unregister operations for a listener.
 *
 * @param <A> the type of the client that implements the RPC lifecycle
 *            methods
 * @param <L> the type of the listener that is being registered
 */
public class ListenerRegistration<A extends Api.b, L> {
    /**
     * Remote registration operation.
     */
    public final RegisterAction<A, L> registerFunction;

    /**
     * Remote un-registration operation.
     */
    public final BaseTaskOperation unregisterFunction;

    /**
     * Runnable set on the builder.
     */
    public final Runnable runnable;

    /**
     * @param registerFunction   Remote registration operation.
     * @param unregisterFunction Remote un-registration operation.
     * @param runnable           Runnable set on the builder.
     * @param tag                Not used.
     */
    public ListenerRegistration(
            RegisterAction<A, L> registerFunction,
            BaseTaskOperation unregisterFunction,
            Runnable runnable,
            RegistrationTag tag) {
        // The tag argument is never stored.
        this.registerFunction = registerFunction;
        this.unregisterFunction = unregisterFunction;
        this.runnable = runnable;
    }

    /**
     * Creates a new builder.
     *
     * @param <A> the type of the client that implements the RPC lifecycle methods
     * @param <L> the type of the listener that is being registered
     */
    public static <A extends Api.b, L> Builder<A, L> builder() {
        // Passes a null tag; the builder constructor ignores it.
        return new Builder<>(null);
    }

    /**
     * Builder for {@link ListenerRegistration}.
     * 'Register holder' and 'Unregister holder' and 'Holder' is mandatory.
     *
     * @param <A> the type of the client that implements the RPC lifecycle methods
     * @param <L> the type of the listener that is being registered
     * @see #builder()
     */
    public static class Builder<A extends Api.b, L> {
        public RemoteCall registerHolder;
        public RemoteCall unregisterHolder;
        public ListenerHolder holder;
        public Feature[] features;
        public Runnable runnable;
        public boolean autoResolve;
        public int requestIndex;

        /**
         * Defaults: a no-op-style DefaultRunnable and autoResolve set to true; features stays null
         * and requestIndex stays 0 unless set elsewhere.
         */
        public Builder(BuilderTag tag) {
            this.runnable = DefaultRunnable.INSTANCE;
            this.autoResolve = true;
        }

        /**
         * Static accessors give the register and unregister operations access to the configured
         * remote calls.
         */
        public static RemoteCall getRegisterHolder(Builder builder) {
            return builder.registerHolder;
        }

        public static RemoteCall getUnregisterHolder(Builder builder) {
            return builder.unregisterHolder;
        }

        /**
         * Sets the register function. Mandatory.
         */
        public Builder<A, L> setRegisterHolder(RemoteCall<A, TaskCompletionSource<Void>> remoteCall) {
            registerHolder = remoteCall;
            return this;
        }

        /**
         * Sets the unregister function. Mandatory.
         */
        public Builder<A, L> setUnregisterHolder(RemoteCall<A, TaskCompletionSource<Boolean>> remoteCall) {
            unregisterHolder = remoteCall;
            return this;
        }

        /**
         * Sets the holder. Mandatory.
         */
        public Builder<A, L> setHolder(ListenerHolder<L> holder) {
            this.holder = holder;
            return this;
        }

        /**
         * Builds the configured {@link ListenerRegistration} object.
         *
         * @throws IllegalArgumentException if the register holder, unregister holder
         *                                  or holder is not set
         */
        public ListenerRegistration<A, L> build() {
            Preconditions.checkArgument(registerHolder != null, "Must set register function");
            Preconditions.checkArgument(unregisterHolder != null, "Must set unregister function");
            Preconditions.checkArgument(holder != null, "Must set holder");
            // The unregister operation is keyed by the holder's key, so a holder without a key is
            // rejected here instead of failing later.
            ListenerHolder.a key = Preconditions.checkNotNull(holder.b(), "Key must not be null");

            // The register action captures features, autoResolve and requestIndex as they are now;
            // changing the builder afterwards does not affect it.
            return new ListenerRegistration<>(
                    new HolderRegisterAction(this, holder, features, autoResolve, requestIndex),
                    new FilteredTaskOperation(this, key),
                    runnable,
                    null
            );
        }
    }
}
