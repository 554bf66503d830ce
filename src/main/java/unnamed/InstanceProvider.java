/*
 * A Factory whose get and static create each build a new ProvidedInstance on every call.
 * getInstance returns one shared provider, kept in InstanceHolder and created when that holder
 * class initializes.
 */
package unnamed;

public final class InstanceProvider implements Factory<ProvidedInstance> {
    public static InstanceProvider getInstance() {
        return InstanceProvider.InstanceHolder.getInstance();
    }

    public static ProvidedInstance create() {
        return new ProvidedInstance();
    }

    @Override
    public ProvidedInstance get() {
        return create();
    }

    public static final class InstanceHolder {
        public static final InstanceProvider instance = new InstanceProvider();

        public static InstanceProvider getInstance() {
            return instance;
        }
    }
}
