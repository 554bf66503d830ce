package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the user-guide screens: a fragment that may take the back press before its host.
 */
public abstract class GuideBaseFragment extends Fragment {

    /** Returns true when the fragment handled the back press itself. */
    public boolean onBackPressed() {
        // By default the host handles the back press; subclasses override this to consume it.
        return false;
    }
}
