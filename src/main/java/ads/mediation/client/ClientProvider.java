package ads.mediation.client;

import android.content.Context;

import java.util.HashSet;

import ads.base.util.Checks;

public final class ClientProvider implements ValueFactory {
  public final ValueProvider<Context> contextProvider;
  public final ValueProvider<ClientSettings> settingsProvider;

  public ClientProvider(
          ValueProvider<Context> contextProvider,
          ValueProvider<ClientSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override public final Object get() {
    AdClient client = new AdClient(
            this.contextProvider.get(), new HashSet<>(), this.settingsProvider.get());
    Checks.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
