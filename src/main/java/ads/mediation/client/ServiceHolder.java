package ads.mediation.client;

public abstract class ServiceHolder {
  public static final ServiceState instance = new ServiceState();
}
