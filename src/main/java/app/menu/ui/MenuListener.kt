package app.menu.ui

import app.menu.Menu

/**
 * Told which menu entry was chosen.
 */
interface MenuListener {
    fun onMenuItemSelected(menu: Menu)
}
