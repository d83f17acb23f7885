/*
 * Immutable menu entry holding a type key, icon resource, title and description.
 */
package app.menu

data class Menu(val type : String,
                    val icon : Int,
                    val name: String,
                    val description : String
)
