/*
 * Component contract that exposes a name and an identifier for each instance.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public interface Identifiable extends Component<Identifiable> {
    String getName();

    String getId();
}
