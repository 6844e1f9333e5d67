/* View binding written by hand: only the members the code uses. */
package binding;

import android.view.View;
import android.widget.LinearLayout;

/** Views of item_annotation. */
public final class ItemAnnotationBinding {
  public final LinearLayout root;
  public final View icon;
  public final View label;

  public ItemAnnotationBinding(LinearLayout root, View icon, View label, int kind) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }
}
