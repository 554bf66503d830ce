/*
 * Callable that, when run, prepares the owner's runtime and then queries its store with the node
 * id, path and key, returning the query's result. The runtime is looked up again for the query
 * rather than kept.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PurchaseCallable implements Callable {
    public final StorageService owner;
    public final String nodeId;
    public final String path;
    public final String key;

    public PurchaseCallable(StorageService owner, String nodeId, String path, String key) {
        this.owner = owner;
        this.nodeId = nodeId;
        this.path = path;
        this.key = key;
    }

    @Override
    public final Object call() {
        StorageService.getRuntime(owner).prepare();
        return StorageService.getRuntime(owner).getStore().query(nodeId, path, key);
    }
}
