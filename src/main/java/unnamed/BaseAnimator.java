/*
 * Abstract animator node whose subclasses bind a target, build a spec, expose state and apply;
 * reset does nothing unless overridden.
 */
package unnamed;

public abstract class BaseAnimator extends LinkedNode {

    public BaseAnimator() {
    }

    public abstract void setTarget(ClosedNode<?> target);

    public abstract Bracketed createSpec(LinkedNode.PrepareOp target);

    public abstract Object getState();

    public void reset() {

    }

    public abstract void apply();
}
