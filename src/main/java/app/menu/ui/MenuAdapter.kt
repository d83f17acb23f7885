/*
 * Shows each Menu in menuList as a RecyclerView row inflated from item_menu, with its name,
 * description and icon, and passes the tapped Menu to listener. Each holder finds its three views
 * once; onBindViewHolder fills them by position. Adapter calls read menuList directly, so the
 * adapter must be notified after the list changes.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.Menu
import app.menu.ViewIds
import com.brasanix.R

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
                // A tap that lands while the row is being removed or re-laid out gives NO_POSITION
                // (-1), and menuList[-1] would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onMenuItemSelected(menuList[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false))
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val menu = menuList[position]
        // The Menu name goes into the view held as taskTime.
        holder.taskTime.text = menu.name
        holder.description.text = menu.description
        holder.menuIcon.setImageResource(menu.icon)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

}
