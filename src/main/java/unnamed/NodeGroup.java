/*
 * A tree node that owns an ordered list of child nodes and passes pool assignment down through
 * them recursively; detaching a group clears its list.
 */
package unnamed;

import java.util.ArrayList;

public class NodeGroup extends Node {

    public ArrayList<Node> children = new ArrayList<>();

    public void addChild(final Node targetChild) {
        // The child is appended before it leaves its old parent. That parent's removeChild also
        // calls the child's onDetach, so a moved group loses its own children, and the old parent
        // must be a NodeGroup or the cast fails.
        this.children.add(targetChild);
        if (targetChild.getParent() != null) {
            ((NodeGroup) targetChild.getParent()).removeChild(targetChild);
        }
        targetChild.setParent(this);
    }

    public void updateChildren() {
        if (this.children == null) {
            return;
        }

        final int size = this.children.size();

        // Only recurses; no per-node work happens at this level.
        for (int i = 0; i < size; i++) {
            final Node child = this.children.get(i);
            if (child instanceof NodeGroup) {
                ((NodeGroup) child).updateChildren();
            }
        }
    }

    public void removeChild(final Node targetChild) {
        this.children.remove(targetChild);
        targetChild.onDetach();
    }

    @Override
    public void onDetach() {
        // Children are dropped from the list without their own onDetach being called.
        this.children.clear();
        super.onDetach();
    }

    @Override
    public void assignPools(ObjectPoolSet poolSet) {
        super.assignPools(poolSet);

        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            final Node child = this.children.get(i);
            child.assignPools(poolSet);
        }
    }

    public ArrayList<Node> getChildren() {
        return this.children;
    }

    public void clearChildren() {
        this.children.clear();
    }
}
