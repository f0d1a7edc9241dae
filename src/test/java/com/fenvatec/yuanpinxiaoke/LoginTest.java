/*
 * Login screen tests against the stub server. A correct login stores the agent's id and mobile in
 * shared preferences, works without phone-state permission, and adds the session cookie to cookies
 * already stored under CookiePrefsFile. Wrong input is checked in turn for a badly formed number,
 * an empty password and a rejected password, each with its toast. The back button opens a confirm
 * dialog whose button closes the screen.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

	@Test
	public void rightMobileAndPasswordOpenTheMainScreenAndStoreTheAgent() throws Exception {
		logIn();
		SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
		// userId comes from the server's answer; the seed agent is 1.
		assertEquals("1", prefs.getValue("userId"));
		assertEquals(AGENT_MOBILE, prefs.getValue(prefs.PHONE_NUMBER));
	}

	@Test
	public void aDeviceWithoutPhoneStatePermissionStillLogsIn() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		logIn();
	}

	@Test
	public void theSessionCookieJoinsTheCookiesStoredBefore() throws Exception {
		SharedPreferences jar = RuntimeEnvironment.getApplication().getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
		// commit rather than apply, so the cookie is written before logIn runs.
		jar.edit().putStringSet("CookiePrefsFile", new HashSet<>(Arrays.asList("city=hz"))).commit();
		logIn();
		Set<String> cookies = jar.getStringSet("CookiePrefsFile", null);
		// Two entries: the stored city cookie is kept and the session cookie is added.
		assertEquals(2, cookies.size());
		assertTrue(cookies.contains("city=hz"));
	}

	@Test
	public void wrongInputShowsAMessageAndStays() throws Exception {
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		EditText mobile = login.findViewById(R.id.mobile);
		EditText password = login.findViewById(R.id.password);

		// Ten digits, one short of the eleven in AGENT_MOBILE, is refused before any request.
		mobile.setText("1381234567");
		password.setText(AGENT_PASSWORD);
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入正确的手机号", toast());

		mobile.setText(AGENT_MOBILE);
		password.setText("");
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入密码", toast());

		password.setText("654321");
		login.findViewById(R.id.login).performClick();
		// The server's rejection arrives later, so the test waits until the empty-password toast
		// has been replaced.
		await(() -> !"请输入密码".equals(toast()));
		assertEquals("手机号或密码错误", toast());
		assertFalse(login.isFinishing());
		// A failed login starts no next screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void backShowsTheDialogWhoseButtonClosesTheLoginScreen() {
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		login.findViewById(R.id.goBack).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.failMessage)).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(login.isFinishing());
	}
}
