package app.menu.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.Menu
import app.menu.ViewIds

/**
 * Adapter over a caller-owned list; item count tracks menuList directly, so changes to it need a
 * notify call to show.
 */
class MenuAdapter(
    val menuList: ArrayList<Menu>,
    var listener: MenuListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {


    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val taskTime: TextView = itemView.findViewById(ViewIds.taskTimeText)
        val description: TextView = itemView.findViewById(ViewIds.descriptionTV)
        val menuIcon: ImageView = itemView.findViewById(ViewIds.menuIV)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the item is being removed or rebound,
                // which would throw here on index -1.
                listener.onClick(menuList[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

}
