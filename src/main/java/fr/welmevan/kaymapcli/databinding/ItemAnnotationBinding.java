/* View binding written by hand: only the members the code uses. */
package fr.welmevan.kaymapcli.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of item_annotation. */
public final class ItemAnnotationBinding {
  public final LinearLayout root;
  public final ImageView icon;
  public final TextView label;

  public ItemAnnotationBinding(LinearLayout root, ImageView icon, TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }
}
