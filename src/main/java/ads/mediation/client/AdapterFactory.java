package ads.mediation.client;

import android.content.Context;
import android.view.View;

public final class AdapterFactory implements ValueFactory {
  public final ValueProvider<AdSource> adSourceProvider;
  public final ValueProvider<Context> contextProvider;
  public final ValueProvider<AdTracker> adTrackerProvider;
  public final ValueProvider<View> viewProvider;
  public final ValueProvider<AdEvents.Listener> listenerProvider;

  public AdapterFactory(
          ValueProvider<AdSource> adSourceProvider,
          ValueProvider<Context> contextProvider,
          ValueProvider<AdTracker> adTrackerProvider,
          ValueProvider<View> viewProvider,
          ValueProvider<AdEvents.Listener> listenerProvider) {
    this.adSourceProvider = adSourceProvider;
    this.contextProvider = contextProvider;
    this.adTrackerProvider = adTrackerProvider;
    this.viewProvider = viewProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override public final Object get() {
    return new ViewAdapter(
            this.adSourceProvider.get(),
            this.contextProvider.get(),
            this.adTrackerProvider.get(),
            this.viewProvider.get(),
            this.listenerProvider.get());
  }

  public static AdapterFactory create(
          ValueProvider<AdSource> adSourceProvider,
          ValueProvider<Context> contextProvider,
          ValueProvider<AdTracker> adTrackerProvider,
          ValueProvider<View> viewProvider,
          ValueProvider<AdEvents.Listener> listenerProvider) {
    return new AdapterFactory(
            adSourceProvider, contextProvider, adTrackerProvider, viewProvider, listenerProvider);
  }
}
