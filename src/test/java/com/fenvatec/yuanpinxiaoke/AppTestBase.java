/*
 * Shared base for the app's Robolectric tests. Before each test it starts a stub API server
 * through Host.start, and after each test it stops it, so no server state carries over between
 * tests. logIn drives the real login screen with the seed agent's credentials and returns the
 * MainActivity intent, which tests pass to start. The other helpers wrap waiting, reading view
 * text, the latest toast and building activities.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatec.stubs.ApiStubServer;
import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.activities.MainActivity;
import com.fenvatec.yuanpinxiaoke.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each test gets its own stub API server, and the app is pointed at it as the host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * The agent's credentials in the stub server's data; tests also compare AGENT_MOBILE with what
	 * screens show.
	 */
	protected static final String AGENT_MOBILE = "13812345678";
	protected static final String AGENT_PASSWORD = "123456";
	/**
	 * Replaced in startHost for each test; tests call failWith on it to make later requests fail.
	 */
	protected ApiStubServer server;

	@Before
	public void startHost() throws Exception {
		server = Host.start();
	}

	@After
	public void stopHost() {
		// @After runs even when the test failed, so the server is always stopped.
		server.stop();
	}

	/** Logs the seed's agent in through the login screen and returns the intent it started. */
	protected Intent logIn() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.mobile)).setText(AGENT_MOBILE);
		((EditText) login.findViewById(R.id.password)).setText(AGENT_PASSWORD);
		// The answer comes back later, so the test polls until the login screen finishes instead
		// of checking right after the click.
		login.findViewById(R.id.login).performClick();
		Host.await(() -> login.isFinishing());
		// The shadow only records the intent; MainActivity does not run until the caller passes
		// this intent to start.
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	protected static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
		Host.await(condition);
	}

	/** The text a TextView (or EditText) shows. */
	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Same as the View overload, but looks the id up in the activity's content.
	 */
	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * setup drives create, start, post-create, resume and visible, so the returned activity is
	 * already on screen.
	 */
	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}
}
