/*
 * Starts the stub server, sets the same system property the tests use, and runs LaunchApp through
 * JUnit. It then prints any failures, stops the server and exits with a status of 0 on success or
 * 1 on failure.
 */
package cn.com.jalrator.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/** The start command: the server replacement on 127.0.0.1, then the app under Robolectric. */
public class AppLauncher {

	public static void main(String[] args) throws Exception {
		// The server.port property picks a fixed port; left unset it is 0, which means any free
		// port.
		StubServer server = new StubServer(Integer.getInteger("server.port", 0));
		server.start();
		System.setProperty("jalrator.server", "http://127.0.0.1:" + server.port());
		System.out.println("server: http://127.0.0.1:" + server.port());
		Result r = JUnitCore.runClasses(LaunchApp.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		server.stop();
		System.out.println(r.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
