package info.dravevik.peliculasgratis.ui.main;

import androidx.fragment.app.Fragment;

/**
 * The fragment that Pdultos.newInstance() returns; it shows nothing of its own.
 */
public class MainFragment extends Fragment {
}
