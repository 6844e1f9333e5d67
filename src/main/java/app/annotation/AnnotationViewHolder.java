/*
 * Holds the icon and label views of one annotation-type row, taken from its view binding, with the
 * binding's LinearLayout root as the item view.
 */
package app.annotation;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ItemAnnotationBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AnnotationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public AnnotationViewHolder(ItemAnnotationBinding itemAnnotationBinding) {
        super((LinearLayout) itemAnnotationBinding.root);
        this.icon = (ImageView) itemAnnotationBinding.icon;
        this.label = (TextView) itemAnnotationBinding.label;
    }
}
