/*
 * Promotional dialog with two buttons. The primary button triggers the base dialog's positive
 * action, and the secondary button triggers its close action. onCreateView inflates the binding
 * and wires both listeners before returning the root.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

public final class PromoDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws here, before any inflation.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PromoDialogBinding binding = PromoDialogBinding.inflate(inflater, container, false);
        PromoDialogFragment fragment = this;
        binding.primaryButton.setOnClickListener(view -> onPrimaryClicked(fragment, view));
        binding.secondaryButton.setOnClickListener(view -> onSecondaryClicked(fragment, view));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026kClose() }\n        }.root");
        return root;
    }

    /**
     * Static handlers take the fragment explicitly, which is the form the listener lambdas above
     * call.
     */
    public static final void onPrimaryClicked(PromoDialogFragment fragment, View view) {
        fragment.onPositiveAction();
    }

    public static final void onSecondaryClicked(PromoDialogFragment fragment, View view) {
        fragment.onCloseAction();
    }
}
