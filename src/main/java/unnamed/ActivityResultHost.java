/*
 * Contract for a screen that receives activity results, supplies its root view and reports whether
 * it can go back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public interface ActivityResultHost {
	void onActivityResult(int requestCode, int resultCode, Intent data);

	View getView();

	boolean canGoBack();
}
