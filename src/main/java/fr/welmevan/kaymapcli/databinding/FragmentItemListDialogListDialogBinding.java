/* View binding written by hand: only the members the code uses. */
package fr.welmevan.kaymapcli.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import fr.welmevan.kaymapcli.R;

/** Views of fragment_item_list_dialog_list_dialog, whose root is the list. */
public final class FragmentItemListDialogListDialogBinding {
  public final RecyclerView root;
  public final RecyclerView list;

  private FragmentItemListDialogListDialogBinding(RecyclerView root) {
    this.root = root;
    this.list = root;
  }

  public static FragmentItemListDialogListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return new FragmentItemListDialogListDialogBinding(
        (RecyclerView) inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, parent, attach));
  }
}
