/*
 * Returns the host activity cast to MainActivity, failing with ClassCastException under any other
 * host.
 */
package app.main.core.base;

import androidx.fragment.app.Fragment;

import com.tordenor.spotifynew.activity.MainActivity;

public class BaseFragment extends Fragment {
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
