/*
 * Checks that the launcher intent resolves, through the app's manifest, to the login screen, and
 * that this screen shows its phone-number field and login button.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

	@Test
	public void theLauncherShowsTheLoginScreen() {
		FenvaTecApplication app = (FenvaTecApplication) RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving MAIN with LAUNCHER, limited to this package, returns the activity the manifest
		// marks for the launcher.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);

		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		assertEquals(View.VISIBLE, login.findViewById(R.id.mobile).getVisibility());
		assertTrue(login.findViewById(R.id.login).isShown());
	}
}
