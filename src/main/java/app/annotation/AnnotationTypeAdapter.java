/*
 * Fills a grid with one row per AnnotationType, in enum declaration order, showing each type's
 * icon and display name. Each row gets a HomeClickListener with action 0, so a tap adds an
 * annotation of that type.
 */
package app.annotation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.welmevan.kaymapcli.databinding.ItemAnnotationBinding;

import fr.welmevan.kaymapcli.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AnnotationTypeAdapter extends RecyclerView.Adapter {
    public final AnnotationFragment fragment;
    /**
     * values() is read once, and adapter positions follow enum order, so reordering the enum
     * reorders the grid.
     */
    public final AnnotationType[] types = AnnotationType.values();

    public AnnotationTypeAdapter(AnnotationFragment annotationFragment) {
        this.fragment = annotationFragment;
    }

    @Override
    public final int getItemCount() {
        return this.types.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        AnnotationViewHolder annotationViewHolder = (AnnotationViewHolder) recyclerViewHolder;
        AnnotationType annotationType = this.types[i];
        annotationViewHolder.icon.setImageResource(annotationType.getIconRes());
        annotationViewHolder.label.setText(annotationType.getDisplayName());
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous position.
        annotationViewHolder.itemView.setOnClickListener(new HomeClickListener(annotationViewHolder, this.fragment, annotationType, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_annotation, viewGroup, false);
        // id holds the child being checked, so the exception below names whichever
        // required view was missing.
        int id = R.id.icon;
        ImageView imageView = inflate.findViewById(R.id.icon);
        if (imageView != null) {
            id = R.id.label;
            TextView textView = inflate.findViewById(R.id.label);
            if (textView != null) {
                return new AnnotationViewHolder(new ItemAnnotationBinding((LinearLayout) inflate, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
