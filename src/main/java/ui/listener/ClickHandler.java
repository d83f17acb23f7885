/*
 * Callback that receives a click along with the id of the listener that forwarded it.
 */
package ui.listener;

import android.view.View;

public interface ClickHandler {
 void handleClick(int id, View widget);
}
