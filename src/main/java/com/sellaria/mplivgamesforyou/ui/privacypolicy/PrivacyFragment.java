/*
 * Inflates one fixed layout as this fragment's view and obtains a PrivacyViewModel scoped to the
 * fragment; it wires no listeners, ads or data.
 */
package com.sellaria.mplivgamesforyou.ui.privacypolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import privacy.PrivacyViewModel;

public class PrivacyFragment extends Fragment {

    private PrivacyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PrivacyViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_privacy, container, false);
    }
}
