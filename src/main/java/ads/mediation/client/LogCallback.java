/*
 * Binder callback interface for passing log text across processes.
 */
package ads.mediation.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface LogCallback extends IInterface {

  /**
   * RemoteException signals a failed cross-process call.
   */
  void log(String message) throws RemoteException;
}
