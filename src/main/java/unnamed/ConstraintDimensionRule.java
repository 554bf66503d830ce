/*
 * Positions a guideline widget along one axis by linking its single start node into the parent's
 * horizontal or vertical run, offset from the parent's begin or end or scaled by a percentage.
 * Once solved, the value is written back as the widget's X or Y.
 */
package unnamed;

public class ConstraintDimensionRule extends ConstraintRun {
  /**
   * Refreshes both of the widget's runs before reading the orientation; the cast requires the
   * widget to be a GuideWidget.
   */
  public ConstraintDimensionRule(LayoutWidget widget) {
    super(widget);

    widget.horizontalRun.update();
    widget.verticalRun.update();
    this.orientation = ((GuideWidget)widget).getOrientation();
  }

  /**
   * Links both ways: this start node gains `to` as a dependency, and `to` lists this start node
   * among its targets.
   */
  public final void addDependency(RunNode to) {
    this.start.dependencies.add(to);
    to.targets.add(this.start);
  }

  @Override
  public void applyToWidget() {
    // Orientation 1 writes X and any other value writes Y, matching the run chosen in
    // addConstraints.
    if (((GuideWidget)this.widget).getOrientation() == 1) {
      this.widget.setPositionX(this.start.value);
    } else {
      this.widget.setPositionY(this.start.value);
    }
  }

  @Override
  public void addConstraints() {
    GuideWidget constraintWidget = (GuideWidget)this.widget;
    int begin = constraintWidget.getRelativeBegin();
    int end = constraintWidget.getRelativeEnd();
    constraintWidget.getRelativePercent();
    if (constraintWidget.getOrientation() == 1) {
      // -1 means unset; a begin offset wins over an end offset. With neither set, the node is tied
      // to the parent's end and flagged delegateToRun.
      if (begin != -1) {
        this.start.targets.add(this.widget.parent.horizontalRun.start);
        this.widget.parent.horizontalRun.start.dependencies.add(this.start);
        this.start.margin = begin;
      } else if (end != -1) {
        this.start.targets.add(this.widget.parent.horizontalRun.end);
        this.widget.parent.horizontalRun.end.dependencies.add(this.start);
        // End offsets are stored negated, so an end of 20 becomes a margin of -20 from the
        // parent's end.
        this.start.margin = -end;
      } else {
        this.start.delegateToRun = true;
        this.start.targets.add(this.widget.parent.horizontalRun.end);
        this.widget.parent.horizontalRun.end.dependencies.add(this.start);
      }

      // The guideline's own start and end nodes both hang off this single start node.
      this.addDependency(this.widget.horizontalRun.start);
      this.addDependency(this.widget.horizontalRun.end);
    } else {
      if (begin != -1) {
        this.start.targets.add(this.widget.parent.verticalRun.start);
        this.widget.parent.verticalRun.start.dependencies.add(this.start);
        this.start.margin = begin;
      } else if (end != -1) {
        this.start.targets.add(this.widget.parent.verticalRun.end);
        this.widget.parent.verticalRun.end.dependencies.add(this.start);
        this.start.margin = -end;
      } else {
        this.start.delegateToRun = true;
        this.start.targets.add(this.widget.parent.verticalRun.end);
        this.widget.parent.verticalRun.end.dependencies.add(this.start);
      }

      this.addDependency(this.widget.verticalRun.start);
      this.addDependency(this.widget.verticalRun.end);
    }

  }

  @Override
  public void update() {
    // Only the start node carries state, so clearing it is the whole reset.
    this.start.clear();
  }

  @Override
  public boolean isMatchConstraint() {
    return false;
  }

  @Override
  public void resolve(RunDependency dependency) {
    RunNode dimensionResult = this.start;
    // Resolves at most once, and only after the node is marked ready.
    if (!dimensionResult.readyToSolve) {
      return;
    }
    if (dimensionResult.resolved) {
      return;
    }
    RunNode end = dimensionResult.targets.get(0);
    GuideWidget constraintWidget = (GuideWidget)this.widget;
    // Scales the first target's value and rounds non-negative results to nearest: 400 * 0.3 =
    // 120.0 + 0.5 gives 120, and 333 * 0.3 = 99.9 + 0.5 gives 100.
    int intDim = (int)(end.value * constraintWidget.getRelativePercent() + 0.5F);
    this.start.resolve(intDim);
  }
}
