/*
 * Hosts the user guide in a ViewPager2 that can't be swiped, so pages change only through actions
 * and the back key. The page list is built lazily once per fragment. It holds eight guide items,
 * the last shaped by the "is_event" argument, and outside event mode a controls page is added at
 * the front. Each page's action goes through GuideActionClick to handleAction, which moves
 * forward, returns to the first page or finishes the activity. binding is assigned in onCreateView
 * and must exist before handleAction or onBackPressed run.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;
import com.velbetra.user_guide.ui.components.adapter.GuidePagerAdapter;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuidePagerFragment extends GuideBaseFragment {
    public static final Companion Companion = new Companion(null);
    public GuidePagerBinding binding;
    /**
     * Read once from the arguments; a missing bundle or missing key both give false.
     */
    public final Lazy isEvent = LazyKt.lazy(new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            Bundle arguments = GuidePagerFragment.this.getArguments();
            return arguments != null ? Boolean.valueOf(arguments.getBoolean("is_event", false)) : false;
        }
    });
    /**
     * The list is mutable so onCreateView can insert the controls page at index 0; the last item
     * reads isEvent while the list is built.
     */
    public final Lazy pages = LazyKt.lazy(new Function0<List<GuideFragmentItemBase>>() {
        @Override
        public final List<GuideFragmentItemBase> invoke() {
            return CollectionsKt.mutableListOf(new GuideFragmentItemBase[]{new WelcomeItem(), new ProblemItem(), new GoalItem(), new ResultItem(), new TipItem(), new ShareItem(), new FinishItem(), QuestionItem.Companion.create(GuidePagerFragment.access$readIsEvent(GuidePagerFragment.this))});
        }
    });

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The flag travels in the fragment arguments, which the platform keeps when it recreates
         * the fragment.
         */
        public final GuidePagerFragment newInstance(boolean isEvent) {
            GuidePagerFragment guidePagerFragment = new GuidePagerFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_event", isEvent);
            guidePagerFragment.setArguments(bundle);
            return guidePagerFragment;
        }
    }

    public static final GuidePagerBinding access$getBinding$p(GuidePagerFragment guidePagerFragment) {
        return guidePagerFragment.binding;
    }

    public static final boolean access$readIsEvent(GuidePagerFragment guidePagerFragment) {
        return guidePagerFragment.isEvent();
    }

    public final List<GuideFragmentItemBase> getPages() {
        return (List) this.pages.getValue();
    }

    public final boolean isEvent() {
        return ((Boolean) this.isEvent.getValue()).booleanValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each page gets its own callback bound to this fragment; the controls page is created
        // after this loop and is wired separately below.
        for (GuideFragmentItemBase page : getPages()) {
            page.setOnAction(new GuideActionClick(this));
        }
        // Outside event mode the list grows to nine pages with controls at index 0, so every guide
        // item's pager index is its list position plus one.
        if (!isEvent()) {
            List<GuideFragmentItemBase> pages = getPages();
            ControlsItem controlsItem = new ControlsItem();
            controlsItem.setOnPageChange(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    invoke(position.intValue());
                    return Unit.INSTANCE;
                }

                // Adds 1 because the controls page sits at index 0. For example, position = 0 shows
                // the first page after the controls.
                public final void invoke(int position) {
                    GuidePagerBinding guidePagerBinding = GuidePagerFragment.access$getBinding$p(GuidePagerFragment.this);
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it never runs; the same guard appears wherever binding is
                    // read.
                    if (guidePagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        guidePagerBinding = null;
                    }
                    guidePagerBinding.pager.setCurrentItem(position + 1, true);
                }
            });
            controlsItem.setOnAction(new GuideActionClick(this));
            pages.add(0, controlsItem);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The adapter gets the same list after the controls page was inserted, so pager indices
        // match the indices handleAction computes.
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(childFragmentManager, lifecycle, getPages());
        GuidePagerBinding inflate = GuidePagerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        this.binding = inflate;
        // Swiping is turned off so only actions and the back key move between pages.
        inflate.pager.setUserInputEnabled(false);
        inflate.pager.setAdapter(guidePagerAdapter);
        // ViewPager2 keeps two pages on each side of the current one created.
        inflate.pager.setOffscreenPageLimit(2);
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026eLimit = 2\n        }.root");
        return root;
    }

    @Override
    public boolean onBackPressed() {
        GuidePagerBinding guidePagerBinding = this.binding;
        GuidePagerBinding guidePagerBinding2 = null;
        if (guidePagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guidePagerBinding = null;
        }
        // At the first page nothing moves, and false tells the caller that back was not handled.
        if (guidePagerBinding.pager.getCurrentItem() <= 0) {
            return false;
        }
        GuidePagerBinding guidePagerBinding3 = this.binding;
        if (guidePagerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guidePagerBinding3 = null;
        }
        ViewPager2 viewPager2 = guidePagerBinding3.pager;
        GuidePagerBinding guidePagerBinding4 = this.binding;
        if (guidePagerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            guidePagerBinding2 = guidePagerBinding4;
        }
        // Steps back by one with animation; for example, from index 3 the pager moves to index 2
        // and the method returns true.
        viewPager2.setCurrentItem(guidePagerBinding2.pager.getCurrentItem() - 1, true);
        return true;
    }

    /**
     * Starts from the pager's current index. Close finishes at once, Next adds one and First jumps
     * to 0. Any other action keeps the index and sets it again.
     */
    public final void handleAction(GuideFragmentItemBase.Action action) {
        GuidePagerBinding guidePagerBinding = this.binding;
        if (guidePagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guidePagerBinding = null;
        }
        int currentItem = guidePagerBinding.pager.getCurrentItem();
        switch (action) {
            case Close:
                closeGuide(this);
                return;
            // On the last page, Next gives an index equal to the page count, which closes the
            // guide.
            case Next:
                currentItem++;
                break;
            case First:
                currentItem = 0;
                break;
            default:
                break;
        }
        // Any index past the end ends the guide instead of being passed to the pager.
        if (currentItem >= getPages().size()) {
            closeGuide(this);
            return;
        }
        GuidePagerBinding guidePagerBinding2 = this.binding;
        if (guidePagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guidePagerBinding2 = null;
        }
        guidePagerBinding2.pager.setCurrentItem(currentItem, true);
    }

    /**
     * Finishes the hosting activity; when the fragment has no activity, nothing happens.
     */
    public static final void closeGuide(GuidePagerFragment guidePagerFragment) {
        Activity activity = guidePagerFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Static bridge that the function references call to reach handleAction on their receiver.
     */
    public static final void dispatchAction(GuidePagerFragment guidePagerFragment, GuideFragmentItemBase.Action action) {
        guidePagerFragment.handleAction(action);
    }
}
