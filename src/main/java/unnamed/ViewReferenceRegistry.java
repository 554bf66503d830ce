/*
 * Holds an int-to-int sparse count table and a map from integer keys to sets of weak references;
 * both are public and start empty.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class ViewReferenceRegistry {
  public SparseIntArray counts;
  public HashMap<Integer, HashSet<WeakReference<Object>>> referencesByKey;
  public ViewReferenceRegistry() {
    this.counts           = new SparseIntArray();
    this.referencesByKey  = new HashMap<Integer, HashSet<WeakReference<Object>>>();
  }
}
