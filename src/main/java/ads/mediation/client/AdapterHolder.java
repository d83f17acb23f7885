package ads.mediation.client;

public abstract class AdapterHolder {
  public static final AdapterState instance = new AdapterState();
}
