/*
 * View click listener that passes each click, with its fixed id, to a ClickHandler so one handler
 * can serve several buttons.
 */
package ui.listener;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
  public final ClickHandler widgetHandler;
  public final int id;

  public ClickForwarder(ClickHandler widgetHandler, int id) {
    this.widgetHandler = widgetHandler;
    this.id = id;
  }

  @Override
  public void onClick(View view) {
    widgetHandler.handleClick(id, view);
  }
}
