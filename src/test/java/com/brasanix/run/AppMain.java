package com.brasanix.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app in Robolectric, its host: runs LaunchApp and exits with its outcome.
 */
public class AppMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 only when LaunchApp passed, so a calling script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
