package info.dravevik.peliculasgratis.ui.main;

import androidx.lifecycle.ViewModel;

/**
 * The view model that Pdultos declares; it holds no state.
 */
public class MainViewModel extends ViewModel {
}
