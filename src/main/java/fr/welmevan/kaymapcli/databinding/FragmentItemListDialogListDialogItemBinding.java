/* View binding written by hand: only the members the code uses. */
package fr.welmevan.kaymapcli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import fr.welmevan.kaymapcli.R;

/** Views of fragment_item_list_dialog_list_dialog_item. */
public final class FragmentItemListDialogListDialogItemBinding {
  public final View root;
  public final ImageView icon;
  public final TextView text;

  /**
   * Looks up icon and text once, inside the given view. If the layout lacks either id, that field
   * stays null.
   */
  private FragmentItemListDialogListDialogItemBinding(View root) {
    this.root = root;
    this.icon = root.findViewById(R.id.icon);
    this.text = root.findViewById(R.id.text);
  }

  /**
   * With attach true and a non-null parent, LayoutInflater returns the parent rather than the new
   * item, so the id lookups would then search the whole parent.
   */
  public static FragmentItemListDialogListDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return new FragmentItemListDialogListDialogItemBinding(
        inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item, parent, attach));
  }
}
