/*
 * Shows the annotation types as a grid inside a RecyclerView that is the layout's root view.
 * onCreateView inflates the layout and builds the binding, onViewCreated then sets the grid layout
 * manager and the adapter, and onDestroyView drops the binding.
 */
package app.annotation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.welmevan.kaymapcli.R;
import fr.welmevan.kaymapcli.databinding.FragmentAnnotationBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class AnnotationFragment extends BottomSheetDialogFragment {
    public FragmentAnnotationBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on onCreateView having set binding first; binding is null before that call and
        // after onDestroyView.
        FragmentAnnotationBinding fragmentAnnotationBinding = this.binding;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        fragmentAnnotationBinding.recyclerView.setLayoutManager(gridLayoutManager);
        AnnotationTypeAdapter annotationTypeAdapter = new AnnotationTypeAdapter(this);
        fragmentAnnotationBinding.recyclerView.setAdapter(annotationTypeAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_annotation, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) inflate;
        this.binding = new FragmentAnnotationBinding(recyclerView, recyclerView);
        return recyclerView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy
        // reachable.
        this.binding = null;
    }
}
