/*
 * Base for the app's screens: setHomeTitle runs on every resume, so returning to a screen restores
 * its title.
 */
package com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.e;

import androidx.fragment.app.Fragment;

/** A screen of the app: it titles its activity once it is shown. */
public abstract class BaseFragment extends Fragment {
    protected abstract void setHomeTitle();

    @Override
    public void onResume() {
        super.onResume();
        setHomeTitle();
    }

    protected void setTitleText(String title) {
        // getActivity() is null once the fragment is detached, so call this only while attached,
        // as from onResume.
        getActivity().setTitle(title);
    }

    /** Whether this fragment may start another screen: only while it is added to its activity. */
    protected boolean canNavigate() {
        return isAdded();
    }
}
