/*
 * Supplies the already-built DataComponent as PrimaryDependencies: invoke returns the captured
 * instance itself, so no new object is created and every call gives the same one.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExistingPrimaryProvider extends Lambda<PrimaryDependencies> implements Function0<PrimaryDependencies> {

    public final DataComponent component;

    public ExistingPrimaryProvider(DataComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final PrimaryDependencies invoke() {
        return component;
    }
}
