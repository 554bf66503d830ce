/*
 * Places a barrier from the widgets it references. applyAnchors links the barrier's start anchor
 * to the matching edge of each counted child and makes the barrier's own run edges depend on it.
 * applyToSolver then resolves that anchor from the children's values plus the barrier margin, and
 * applyDimension writes it to x or y. Side numbers 0 to 3 are left, right, top and bottom.
 * applyAnchors must run first, or applyToSolver finds no targets.
 */
package unnamed;

public class WidgetAnchorRun extends LayoutRun {
    public WidgetAnchorRun(Node widget) {
        super(widget);
    }

    @Override
    public boolean isDependencyFree() {
        // A barrier always waits on the widgets it references.
        return false;
    }

    @Override
    public void clearRun() {
        group = null;
        start.clear();
    }

    @Override
    public void applyToSolver(RunDependency system) {
        BarrierNode barrier = (BarrierNode) widget;
        int orientation = barrier.getSide();
        int targetValue = 0;
        int startValue = -1;
        // One pass takes the smallest value, with -1 as not-yet-set, and the largest, starting at
        // 0. For targets 40, 10 and 25 with margin 8, sides 0 and 2 resolve to 18 and sides 1 and
        // 3 to 48.
        for (AnchorNode node : start.targets) {
            int value = node.value;
            if (startValue == -1 || value < startValue) {
                startValue = value;
            }
            if (targetValue < value) {
                targetValue = value;
            }
        }
        // Sides 0 and 2 resolve to the smallest target, the others to the largest.
        if (orientation == 0 || orientation == 2) {
            // With no targets the smallest stays -1, so this resolves to the margin minus 1.
            start.resolve(startValue + barrier.getMargin());
        } else {
            start.resolve(targetValue + barrier.getMargin());
        }
    }

    /**
     * Two-way link: the node is listed as a dependent of start and start as one of its targets.
     */
    public final void addDependency(AnchorNode node) {
        start.dependents.add(node);
        node.targets.add(start);
    }

    @Override
    public void applyAnchors() {
        if (widget instanceof BarrierNode) {

            start.delegated = true;
            BarrierNode barrier = (BarrierNode) widget;
            int orientation = barrier.getSide();
            // Children with visibility 8 are linked only when this is true.
            boolean hasIdeal = barrier.allowsGoneWidgets();
            int count = barrier.widgetCount;

            // A side outside 0 to 3 links nothing.
            switch (orientation) {
                case 0: { //left
                    start.type = AnchorNode.Type.LEFT;
                    for (int i = 0; i < count; i++) {
                        Node child = barrier.widgets[i];
                        // Each counted child's left anchor and start are linked both ways, so the
                        // solver sees the child as a target.
                        if (hasIdeal || child.getVisibility() != 8) {
                            AnchorNode target = child.horizontalRun.start;
                            target.dependents.add(start);
                            start.targets.add(target);
                        }
                    }
                    // The barrier's own horizontal edges follow the resolved start.
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);

                    break;
                }
                // Like the left case but against each child's end anchor; top and bottom repeat
                // this on the vertical run.
                case 1: { //right
                    start.type = AnchorNode.Type.RIGHT;
                    for (int i = 0; i < count; i++) {
                        Node child = barrier.widgets[i];
                        if (hasIdeal || child.getVisibility() != 8) {
                            AnchorNode target = child.horizontalRun.end;
                            target.dependents.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);

                    break;
                }
                case 2: {//top
                    start.type = AnchorNode.Type.TOP;
                    for (int i = 0; i < count; i++) {
                        Node child = barrier.widgets[i];
                        if (hasIdeal || child.getVisibility() != 8) {
                            AnchorNode target = child.verticalRun.start;
                            target.dependents.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);

                    break;
                }
                case 3: {//bottom
                    start.type = AnchorNode.Type.BOTTOM;
                    for (int i = 0; i < count; i++) {
                        Node child = barrier.widgets[i];
                        if (hasIdeal || child.getVisibility() != 8) {
                            AnchorNode target = child.verticalRun.end;
                            target.dependents.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);

                    break;
                }
            }
        }
    }

    @Override
    public void applyDimension() {
        if (widget instanceof BarrierNode) {
            int orientation = ((BarrierNode) widget).getSide();
            // Sides 0 and 1 are horizontal, so the value sets x; sides 2 and 3 set y.
            if (orientation == 0 || orientation == 1) {
                widget.setX(start.value);
            } else {
                widget.setY(start.value);
            }
        }
    }
}
