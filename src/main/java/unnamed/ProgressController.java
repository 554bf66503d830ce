/*
 * Contract for showing, hiding, updating and resetting a progress display.
 */
package unnamed;

public interface ProgressController {
  void show();

  void hide();

  void update(boolean isInitialUpdate, boolean shouldForceProgress);

  void reset();

  boolean isExpanded();

  boolean isEnabled();
}
