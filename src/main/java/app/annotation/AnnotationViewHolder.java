/*
 * Holds the icon and label views of one annotation-type row, taken from its view binding, with the
 * binding's LinearLayout root as the item view.
 */
package app.annotation;

import android.widget.ImageView;
import android.widget.TextView;

import fr.welmevan.kaymapcli.databinding.ItemAnnotationBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AnnotationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public AnnotationViewHolder(ItemAnnotationBinding itemAnnotationBinding) {
        super(itemAnnotationBinding.root);
        this.icon = itemAnnotationBinding.icon;
        this.label = itemAnnotationBinding.label;
    }
}
