/*
 * Bound Kotlin function reference that names GuidePagerFragment.onClickButton as its target.
 * Invoking it checks that the action is non-null and passes it to dispatchAction on the receiver
 * fragment, which forwards it to handleAction.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

public final class GuideActionClick extends FunctionReferenceImpl implements Function1 {
    public GuideActionClick(Object receiver) {
        super(1, receiver, GuidePagerFragment.class, "onClickButton", "onClickButton(Lcom/velbetra/user_guide/ui/components/adapter/GuideFragmentItemBase$Action;)V", 0);
    }

    public final void invoke(GuideFragmentItemBase.Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        GuidePagerFragment.dispatchAction((GuidePagerFragment) this.receiver, action);
    }

    @Override
    public Object invoke(Object action) {
        // The generic entry point used through Function1 casts the argument to an Action and
        // returns Unit, so a non-Action argument throws ClassCastException.
        invoke((GuideFragmentItemBase.Action) action);
        return Unit.INSTANCE;
    }
}
