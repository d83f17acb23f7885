/*
 * Runs one of three splash-screen steps on a SplashActivity, chosen by kind: scheduling the
 * activity's pending task, going to the main screen, or finishing the splash.
 */
package unnamed;

import com.brasanix.view.SplashActivity;

public final class SplashRunnable implements Runnable {
    // Selects which of the merged splash actions this runnable performs
    public final int kind;
    public final Object target;

    public SplashRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                SplashActivity.goToMain((SplashActivity) this.target);
            } else if (i == 2) {
                SplashActivity.finishSplash((SplashActivity) this.target);
            } else {
                throw null;
            }
        } else {
            SplashActivity splashActivity = (SplashActivity) this.target;
            // The delay is in milliseconds, so the pending task runs three seconds after this
            // runnable executes.
            splashActivity.handler.postDelayed(splashActivity.pendingTask, 3000);
        }
    }
}
