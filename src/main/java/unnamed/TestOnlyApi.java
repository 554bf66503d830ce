/*
 * Empty marker interface, annotated as visible for testing only.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public interface TestOnlyApi {}
