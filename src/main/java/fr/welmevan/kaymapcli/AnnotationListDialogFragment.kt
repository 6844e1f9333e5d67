/*
 * Shows a modal bottom sheet with a four-column grid listing every AnnotationType with its icon
 * and name. Tapping an entry turns it yellow, adds a point of that type through the shared
 * AnnotationAdder, and closes the sheet half a second later. The binding is set in onCreateView
 * and cleared in onDestroyView, so the binding getter may only be used between those two calls.
 */
package fr.welmevan.kaymapcli

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.welmevan.kaymapcli.databinding.FragmentItemListDialogListDialogBinding
import fr.welmevan.kaymapcli.databinding.FragmentItemListDialogListDialogItemBinding

/**
 *
 * A fragment that shows a list of items as a modal bottom sheet.
 *
 * You can show this modal bottom sheet from your activity like this:
 * <pre>
 *    AnnotationListDialogFragment.newInstance().show(supportFragmentManager, "dialog")
 * </pre>
 */

const val ARG_ITEM_COUNT = "item_count"

class AnnotationListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Kept nullable so the inflated views are not held after the view is destroyed.
     */
    private var _binding: FragmentItemListDialogListDialogBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Four cells per row; with eight annotation types the grid has two rows.
        binding.list.layoutManager = GridLayoutManager(context, 4)
        binding.list.adapter = AnnotationAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    companion object {
        fun newInstance(): AnnotationListDialogFragment { return AnnotationListDialogFragment() }
    }

    private inner class AnnotationAdapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * The enum order sets the grid order: position n shows the nth constant.
         */
        private val annotations = AnnotationType.values()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = FragmentItemListDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val annotation = annotations[position]
            holder.icon.setImageResource(annotation.iconRes)
            holder.text.text = annotation.displayName
            holder.itemView.setOnClickListener {
                holder.itemView.setBackgroundColor(resources.getColor(R.color.yellow))
                // AnnotationAdder must already exist, created with the HomeFragment, because this
                // no-argument getInstance throws otherwise.
                val annotationAdder = AnnotationAdder.getInstance()
                annotationAdder.addPointer(annotation)
                // The 500 ms delay leaves the yellow highlight visible before the sheet closes.
                holder.itemView.postDelayed({ dismiss() }, 500)
            }
        }

        override fun getItemCount(): Int = annotations.size
    }

    /**
     * Holds the icon and label views of one grid cell.
     */
    private inner class ViewHolder(binding: FragmentItemListDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val icon: ImageView = binding.icon
        val text: TextView = binding.text
    }

}
