// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): SupportHelper.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Look-ups over a FragmentManager. */
public class SupportHelper {

    /**
     * The fragment on top: the last added ISupportFragment that is not hidden (or, when all are
     * hidden, the last added one). Null when the manager holds none.
     */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        ISupportFragment last = null;
        // Prefers a shown fragment; Fragmentation's returns the last ISupportFragment whether
        // hidden or not.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment) {
                if (!fragment.isHidden()) {
                    return (ISupportFragment) fragment;
                }
                if (last == null) {
                    last = (ISupportFragment) fragment;
                }
            }
        }
        return last;
    }

    /** The most recently added fragment of exactly this class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }
}
