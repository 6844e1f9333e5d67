/* View binding written by hand: only the members the code uses. */
package fr.welmevan.kaymapcli.databinding;

import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_annotation, whose root is the grid. */
public final class FragmentAnnotationBinding {
  public final RecyclerView root;
  public final RecyclerView recyclerView;

  public FragmentAnnotationBinding(RecyclerView root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }
}
