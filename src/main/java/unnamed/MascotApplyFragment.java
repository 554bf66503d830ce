/*
 * Full-screen page that introduces one mascot. It shows the mascot's picture and a subtitle with
 * its name, reports the showing to a MascotViewModel, and offers close, continue and a confirm
 * dialog. The mascot travels as its ordinal in the arguments Bundle written by
 * Companion.newInstance and is read back lazily by getMascot. Continue applies the mascot through
 * the view model, and the dialog's confirm calls onDialogConfirmed. Every path, cancel included,
 * ends with close. The view model is created lazily and scoped to this fragment's own
 * ViewModelStore.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velbetra.drinkwater.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class MascotApplyFragment extends FullScreenFragment {
    public static final Companion Companion = new Companion();

    /**
     * Resolved on the first getMascot call and cached afterwards, so the arguments must already be
     * set by then, as newInstance does.
     */
    public final Lazy mascot$delegate = LazyKt.lazy(() -> {
        return mascot_delegate_lambda_$lambda$0();
    });

    private Mascot mascot_delegate_lambda_$lambda$0() {
        Mascot[] mascots = Mascot.values();
        Bundle arguments = getArguments();
        Intrinsics.checkNotNull(arguments);
        // An ordinal outside values() throws ArrayIndexOutOfBoundsException, and absent arguments
        // fail the checkNotNull above.
        return mascots[arguments.getInt("mascot")];
    }
    /**
     * Set in onCreateView; onViewCreated and the click handlers reach the views through it.
     */
    public MascotBinding binding;
    public final Lazy viewModel$delegate;

    public static final class Companion {
        public final MascotApplyFragment newInstance(Mascot mascot) {
            Intrinsics.checkNotNullParameter(mascot, "mascot");
            MascotApplyFragment fragment = new MascotApplyFragment();

            Bundle args = new Bundle();
            // Stored by ordinal, so reading it back relies on Mascot's declaration order staying
            // the same.
            args.putInt("mascot", mascot.ordinal());

            fragment.setArguments(args);
            return fragment;
        }
    }

    public MascotApplyFragment() {
        // The owner is this fragment itself, so the view model lives in the fragment's store and
        // not the activity's.
        Function0<Fragment> ownerProducer$iv = () -> this;
        final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer$iv.invoke());

        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MascotViewModel.class), () -> ((ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore(), () -> {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner$delegate.getValue();
            final HasDefaultViewModelProviderFactory owner;

            owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;

            // Falls back to empty creation extras when the owner provides none.
            CreationExtras creationExtras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
            if (creationExtras == null) {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            return creationExtras;
        }, () -> {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner$delegate.getValue();
            final HasDefaultViewModelProviderFactory owner;

            owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;

            ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
            if (factory == null) {
                // Falls back to this fragment's own default factory when the owner provides none.
                factory = this.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        });
    }

    public static final void onCloseClick(MascotApplyFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.close();
    }

    public static final void onContinueClick(MascotApplyFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The mascot is applied before the page closes, so the choice is handed to the view model
        // first.
        this$0.getViewModel().applyMascot(this$0.getMascot());

        this$0.close();
    }

    public static final void showConfirmDialog(MascotApplyFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.getActivity());
        // Holds the dialog so that the button handlers, which are created before show returns, can
        // dismiss it. It is filled by the assignment at the end of this method.
        Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();

        // Inflated with the builder's context so the dialog's views take that context's theme.
        ConfirmDialogBinding inflated = ConfirmDialogBinding.inflate(LayoutInflater.from(builder.getContext()), null, false);

        ConfirmDialogBinding binding = inflated;

        builder.setView(binding.getRoot());

        binding.confirmButton.setOnClickListener((View.OnClickListener) (($x) ->
        {
            onDialogConfirmClick(this$0, dialog, $x);
        }));

        binding.cancelButton.setOnClickListener((View.OnClickListener) (($x) ->
        {
            onDialogCancelClick(dialog, this$0, $x);
        }));

        dialog.element = builder.show();
    }

    public static final void onDialogConfirmClick(MascotApplyFragment this$0, Ref.ObjectRef<AlertDialog> $dialog, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");

        // The view model hears of the confirmation before the dialog is dismissed and the page
        // closes.
        this$0.getViewModel().onDialogConfirmed();

        AlertDialog shownDialog = (AlertDialog) $dialog.element;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }

        this$0.close();
    }

    public static final void onDialogCancelClick(Ref.ObjectRef<AlertDialog> $dialog, MascotApplyFragment this$0, View it) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AlertDialog shownDialog = (AlertDialog) $dialog.element;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }

        // Cancel also closes the whole page, but it does not notify the view model.
        this$0.close();
    }

    public final Mascot getMascot() {
        return (Mascot) mascot$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Passing container with false uses its layout params without attaching the view; the
        // fragment machinery attaches the returned root.
        MascotBinding inflated = MascotBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        this.binding = inflated;

        binding.closeButton.setOnClickListener((View.OnClickListener) (($x) ->
        {
            onCloseClick(this, $x);
        }));

        binding.continueButton.setOnClickListener((View.OnClickListener) (($x) ->
        {
            onContinueClick(this, $x);
        }));

        binding.dialogButton.setOnClickListener((View.OnClickListener) (($x) ->
             {
                 showConfirmDialog(this, $x);
             }));

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026         }\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Shows the plain picture, not the mood-dependent one from imageFor.
        binding.mascotImage.setImageResource(getMascot().getImageRes());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The subtitle string is formatted with the mascot's localised name as its single
        // argument.
        binding.subtitleText.setText((CharSequence) this.getString(R.string.new_features_2_new_assistant_subtitle, this.getString(this.getMascot().getNameRes())));

        // Reported every time the view is created, so a recreated view reports the same mascot
        // again.
        getViewModel().onMascotShown(this.getMascot());
    }

    public final MascotViewModel getViewModel() {
        return (MascotViewModel) viewModel$delegate.getValue();
    }
}
