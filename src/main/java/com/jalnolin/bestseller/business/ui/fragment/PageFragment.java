package com.jalnolin.bestseller.business.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Blank page of the tab test screen (Aaaa): every tab hosts one, and only the titles differ.
 */
public class PageFragment extends Fragment {
}
