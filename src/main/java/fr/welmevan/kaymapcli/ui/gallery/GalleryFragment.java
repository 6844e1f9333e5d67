/*
 * Gallery screen: two links, OpenStreetMap (GalleryLinkClickListener 0) and IGN (1).
 */
package fr.welmevan.kaymapcli.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.gallery.GalleryLinkClickListener;
import app.gallery.GalleryViewModel;

import fr.welmevan.kaymapcli.R;

public final class GalleryFragment extends Fragment {
    /**
     * Set in onCreateView from a provider scoped to this fragment, so it is null until the view is
     * created.
     */
    public GalleryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Each listener keeps a reference to this fragment. GalleryTest shows that both clicks
        // start an ACTION_VIEW intent for their site.
        root.findViewById(R.id.linkOsm).setOnClickListener(new GalleryLinkClickListener(this, 0));
        root.findViewById(R.id.linkIgn).setOnClickListener(new GalleryLinkClickListener(this, 1));
        return root;
    }
}
