package com.fenvatec.yuanpinxiaoke.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fenvatec.stubs.ApiStubServer;
import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run under Robolectric, the stand-in for the phone: it starts the stub API
 * server, points the app's client at it and gives the device an id, a camera and a media player.
 */
public final class Host {
	private Host() {
	}

	public static ApiStubServer start() throws Exception {
		ApiStubServer server = ApiStubServer.start(0);
		System.setProperty("api.base.url", server.baseUrl());
		Field retrofit = FenvaTecServiceClient.class.getDeclaredField("retrofit");
		retrofit.setAccessible(true);
		retrofit.set(null, null);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		// Its camera, and a player that knows the beep's sound.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		return server;
	}

	/** Runs the main looper until the condition holds, as the phone's main thread would. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			Thread.sleep(10);
		}
	}
}
