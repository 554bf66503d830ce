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

/**
 * Screen that presents one mascot and lets the user apply it or close the screen.
 */
public final class MascotApplyFragment extends BaseScreenFragment {
    public static final Companion Companion = new Companion();

    /**
     * Resolved on first access from the fragment arguments.
     */
    public final h70 mascot$delegate = i70.a(() -> {
        return mascot_delegate_lambda_$lambda$0();
    });

    private Mascot mascot_delegate_lambda_$lambda$0() {
        Mascot[] mascots = Mascot.values();
        Bundle arguments = getArguments();
        // Fails when the fragment was created without arguments; build it through newInstance.
        m50.b(arguments);
        // The argument holds the enum ordinal, so reordering Mascot values changes which mascot a
        // saved fragment restores.
        return mascots[arguments.getInt("mascot")];
    }
    public MascotBinding binding;
    public final h70 viewModel$delegate;

    public static final class Companion {
        public final MascotApplyFragment newInstance(Mascot mascot) {
            m50.e(mascot, "mascot");
            MascotApplyFragment fragment = new MascotApplyFragment();

            Bundle args = new Bundle();
            // Stored as an ordinal, e.g. the third value becomes 2.
            args.putInt("mascot", mascot.ordinal());

            fragment.setArguments(args);
            return fragment;
        }
    }

    public MascotApplyFragment() {
        oz<Fragment> ownerProducer$iv = () -> this;
        // The view model store owner is this fragment, so the view model lives as long as the
        // fragment.
        final h70 owner$delegate = i70.b(k70.NONE, () -> (ViewModelStoreOwner) ownerProducer$iv.invoke());

        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, ws0.b(MascotViewModel.class), () -> FragmentViewModelLazyKt._access$viewModels$lambda_1(owner$delegate).getViewModelStore(), () -> {
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt._access$viewModels$lambda_1(owner$delegate);
            final HasDefaultViewModelProviderFactory owner;

            owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;

            // Falls back to empty extras when the owner offers no defaults.
            CreationExtras creationExtras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
            if (creationExtras == null) {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            return creationExtras;
        }, () -> {
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt._access$viewModels$lambda_1(owner$delegate);
            final HasDefaultViewModelProviderFactory owner;

            owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;

            ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
            // Falls back to this fragment's default factory when the owner provides none.
            if (factory == null) {
                factory = this.getDefaultViewModelProviderFactory();
            }
            m50.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        });
    }

    public static final void onCloseClick(MascotApplyFragment this$0, View it) {
        m50.e(this$0, "this$0");

        this$0.close();
    }

    public static final void onContinueClick(MascotApplyFragment this$0, View it) {
        m50.e(this$0, "this$0");

        // The mascot is applied before closing so the choice is saved even though the screen goes
        // away.
        this$0.getViewModel().applyMascot(this$0.getMascot());

        this$0.close();
    }

    public static final void showConfirmDialog(MascotApplyFragment this$0, View it) {
        m50.e(this$0, "this$0");

        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.getActivity());
        // Holder lets the button listeners reach the dialog, which exists only after show()
        // returns at the end.
        DialogRef dialog =new DialogRef();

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

        // Until this assignment the holder is empty, which is why the click handlers check for
        // null.
        dialog.value = builder.show();
    }

    public static final void onDialogConfirmClick(MascotApplyFragment this$0, DialogRef $dialog, View it) {
        m50.e(this$0, "this$0");
        m50.e($dialog, "$dialog");

        // Confirmation is reported before the dialog is dismissed and the screen closed.
        this$0.getViewModel().onDialogConfirmed();

        AlertDialog shownDialog = (AlertDialog) $dialog.value;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }

        this$0.close();
    }

    public static final void onDialogCancelClick(DialogRef $dialog, MascotApplyFragment this$0, View it) {
        m50.e($dialog, "$dialog");
        m50.e(this$0, "this$0");

        AlertDialog shownDialog = (AlertDialog) $dialog.value;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }

        // Cancel also closes the whole screen, not only the dialog.
        this$0.close();
    }

    public final Mascot getMascot() {
        return (Mascot) mascot$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m50.e(inflater, "inflater");

        MascotBinding inflated = MascotBinding.inflate(inflater, container, false);
        m50.d(inflated, "this");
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
        m50.d(root, "inflate(inflater, contai\u2026         }\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m50.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reports a missing binding if onCreateView did not run.
        if (this.binding == null) {
            m50.r("binding");
        }

        binding.mascotImage.setImageResource(getMascot().getImageRes());
        if (this.binding == null) {
            m50.r("binding");
        }

        // The subtitle embeds the mascot's localized name.
        binding.subtitleText.setText((CharSequence) this.getString(R.string.new_features_2_new_assistant_subtitle, this.getString(this.getMascot().getNameRes())));

        // Reported on every view creation, so recreating the view reports it again.
        getViewModel().onMascotShown(this.getMascot());
    }

    public final MascotViewModel getViewModel() {
        return (MascotViewModel) viewModel$delegate.getValue();
    }
}
