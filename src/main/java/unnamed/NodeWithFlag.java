/*
 * A view node that, once attached to a parent job, records whether any ancestor reached through
 * ParentWrapper links reports hasFlag(), and returns that as its own flag. The result is computed
 * once in the constructor, so later changes above it are not seen.
 */
package unnamed;

public class NodeWithFlag extends ViewNode implements FlagProvider {

    public final boolean inheritedFlag;

    public NodeWithFlag(final CoroutineJob2 parentJob) {
        super(true);

        // Attached before the flag is computed, because the ancestor walk starts from
        // getParentJob().
        attachJob(parentJob);

        this.inheritedFlag = hasAncestorWithFlag();
    }

    public final boolean hasAncestorWithFlag() {
        final CoroutineJob parentWrapper = getParentJob();

        // The walk ends with false as soon as a parent job is not a ParentWrapper or has no node.
        ParentNode parentNode = (parentWrapper instanceof ParentWrapper) ? (ParentWrapper) parentWrapper : null;
        ViewNode parent = parentNode == null ? null : parentNode.getNode();
        if (parent == null) {
            return false;
        }

        while (true) {
            if (parent.hasFlag()) {
                return true;
            }

            final CoroutineJob grandparentWrapper = parent.getParentJob();
            parentNode = (grandparentWrapper instanceof ParentWrapper) ? (ParentWrapper) grandparentWrapper : null;
            parent = parentNode == null ? null : parentNode.getNode();
            if (parent == null) {
                return false;
            }
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean hasFlag() {
        return inheritedFlag;
    }
}
