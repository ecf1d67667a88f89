/*
 * Gives subclasses their host cast to DownActivity and the application cast to VDAppp; any other
 * host throws ClassCastException.
 */
package info.dravevik.peliculasgratis;

import androidx.fragment.app.Fragment;

public class VDFragmentt extends Fragment {

    public DownActivity getVDActivity() {
        return (DownActivity) getActivity();
    }

    public VDAppp getVDApp() {
        return (VDAppp) getActivity().getApplication();
    }

}
