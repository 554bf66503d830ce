/*
 * Base for screen controllers that hold an activity and its view binding. Subclasses override the
 * no-op lifecycle, result and back-press hooks as needed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Базовый класс контроллера представления, работающего с ViewBinding.
 */
public abstract class BaseViewController<T extends ViewBinding> {

	public final Activity activity;
	public final T binding;

	public BaseViewController(Activity activity, T binding) {
		this.activity = activity;
		this.binding = binding;
	}

	/**
	 * Returns the binding's root so the caller can attach it.
	 */
	public View getRootView() {
		return binding.getRoot();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public boolean handleBackPressed() {
		return false; // По умолчанию не обрабатывается
	}

	public void onStart() { }

	public void onStop() { }
}
