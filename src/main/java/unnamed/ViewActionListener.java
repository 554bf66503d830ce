/*
 * Callback contract with three click handlers, each given the clicked view.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {

  public abstract void onPrimaryClick(View view);

  public abstract void onSecondaryClick(View view);

  public abstract void onTertiaryClick(View view);
}
