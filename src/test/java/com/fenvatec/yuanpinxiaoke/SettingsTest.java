/*
 * Robolectric tests of the personal-center settings and sign-up screens against the test server:
 * nickname change and validation, avatar upload from the gallery or the camera, quitting,
 * registration and the feedback page. The nested Gallery content provider is registered under the
 * authority "media", so the content Uri that pick hands back resolves to a real file the test has
 * written. Checks on the stored state read the shared preferences through SharedPreferencesUtils,
 * or ask the server again through FenvaTecServiceClient. assertNothingSent counts calls on the
 * client's OkHttp dispatcher, so a refused input is checked straight after its click.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.activities.ChangeNicknameActivity;
import com.fenvatec.yuanpinxiaoke.activities.FillPersonalInfoActivity;
import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.activities.PersonalCenterSettingActivity;
import com.fenvatec.yuanpinxiaoke.activities.SuggestBackActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.StoreInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import retrofit2.Response;

public class SettingsTest extends AppTestBase {

	/** The gallery's media provider: a picked image's content Uri gives its file path in the DATA column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by pick to the file just written, before the picked Uri is delivered.
		 */
		String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {path});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Always reports JPEG, so the JPEG and GIF picks differ only in the file name the
			// query returns.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/**
	 * Reads the same preferences the app writes, so the tests can see what it stored.
	 */
	private final SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
	/**
	 * Kept so a test can read the path of the last picked file.
	 */
	private Gallery gallery;

	@Test
	public void changeNicknameOpensTheNicknameScreenWhichSavesItOnTheServer() throws Exception {
		logIn();
		PersonalCenterSettingActivity settings = start(PersonalCenterSettingActivity.class, intent(PersonalCenterSettingActivity.class));
		settings.findViewById(R.id.changeNickname).performClick();
		// The nickname screen is not launched by Robolectric, so it is started by hand from the
		// captured intent.
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(ChangeNicknameActivity.class.getName(), next.getComponent().getClassName());

		// The saved nickname is typed into the field before save is clicked.
		ChangeNicknameActivity screen = start(ChangeNicknameActivity.class, next);
		((EditText) screen.findViewById(R.id.nickname)).setText("周店长");
		screen.findViewById(R.id.saveNickname).performClick();
		// The screen closes only after the save returns, so the server and the preference are
		// checked after this wait.
		await(screen::isFinishing);
		assertEquals("周店长", server.nickName(1));
		assertEquals("周店长", prefs.getValue(prefs.NICK_NAME));
	}

	@Test
	public void anEmptyNicknameIsRefusedWithAMessage() throws Exception {
		// No login is needed here, because a blank nickname is refused before any request.
		ChangeNicknameActivity screen = start(ChangeNicknameActivity.class, intent(ChangeNicknameActivity.class));
		((EditText) screen.findViewById(R.id.nickname)).setText("  ");
		// The nickname holds only spaces, and that blank input has to be refused like an empty
		// one.
		screen.findViewById(R.id.saveNickname).performClick();
		assertNothingSent();
		assertEquals("昵称不能为空", toast());
		assertFalse(screen.isFinishing());
		// The server still holds the seed's nickname.
		assertEquals("小周", server.nickName(1));
	}

	@Test
	public void aJpgPickedFromTheGalleryBecomesTheAgentsAvatar() throws Exception {
		logIn();
		PersonalCenterSettingActivity settings = start(PersonalCenterSettingActivity.class, intent(PersonalCenterSettingActivity.class));
		pick(settings, "photo.jpg");
		await(() -> toast().startsWith("头像上传成功！"));
		// Comparing bytes shows the picked file reached the server unchanged.
		assertArrayEquals(Files.readAllBytes(new File(gallery.path).toPath()), avatarImage());
	}

	@Test
	public void aGifPickedFromTheGalleryIsRefused() throws Exception {
		logIn();
		PersonalCenterSettingActivity settings = start(PersonalCenterSettingActivity.class, intent(PersonalCenterSettingActivity.class));
		// storeInfo itself sends a request, and the screen may still be loading, so the test waits
		// for the dispatcher to drain. Otherwise assertNothingSent could count those calls.
		String before = storeInfo().getAvatar();
		await(() -> calls() == 0);
		pick(settings, "photo.gif");
		assertNothingSent();
		assertEquals("选择图片格式有误", toast());
		assertEquals(before, storeInfo().getAvatar());
	}

	@Test
	public void aPhotoFromTheCameraBecomesTheAgentsAvatar() throws Exception {
		logIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage; Robolectric's is "removed"
		PersonalCenterSettingActivity settings = start(PersonalCenterSettingActivity.class, intent(PersonalCenterSettingActivity.class));
		// The camera option must ask for a capture into a file Uri given as EXTRA_OUTPUT.
		popup(settings).getContentView().findViewById(R.id.take_photo).performClick();
		IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		byte[] photo = jpeg();
		// The test writes a JPEG to the output path, where a camera would save its photo.
		Files.write(new File(output.getPath()).toPath(), photo);
		// The result carries no data intent, so the app has to read the photo from the output
		// file.
		shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, null);
		await(() -> toast().startsWith("头像上传成功！"));
		assertArrayEquals(photo, avatarImage());
	}

	@Test
	public void anUploadTheServerRefusesShowsAMessage() throws Exception {
		logIn();
		PersonalCenterSettingActivity settings = start(PersonalCenterSettingActivity.class, intent(PersonalCenterSettingActivity.class));
		FenvaTecServiceClient.logout("logout").execute(); // the server forgets the session; the app keeps its stored agent
		pick(settings, "photo.jpg");
		// An upload first shows an uploading toast, so the test waits until a later message
		// replaces it.
		await(() -> !toast().startsWith("图片正在上传"));
		assertEquals("请先登录", toast());

		// The second pick meets a status-500 answer, which brings the general upload-failure
		// message.
		server.failWith(500);
		pick(settings, "photo.jpg");
		await(() -> !toast().startsWith("图片正在上传"));
		assertEquals("头像上传失败，请稍后重试", toast());
	}

	@Test
	public void quitEndsTheSessionOnTheServerClearsTheStoredDataAndOpensLogin() throws Exception {
		logIn();
		PersonalCenterSettingActivity settings = start(PersonalCenterSettingActivity.class, intent(PersonalCenterSettingActivity.class));
		settings.findViewById(R.id.quitApplication).performClick();
		// The confirmation toast appears only after the server answers the logout.
		await(() -> "退出成功".equals(toast()));
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Cleared values read back as the empty string.
		assertEquals("", prefs.getValue(prefs.USER_ID));
		assertEquals("", prefs.getValue(prefs.PHONE_NUMBER));
		// A fresh call through the same client is refused with status 520 and error code 01, which
		// shows the server ended the session.
		Response<StoreInfo> later = FenvaTecServiceClient.gainStoreInfo().execute();
		assertEquals(520, later.code());
		assertEquals("01", new Gson().fromJson(later.errorBody().string(), ErrorMessage.class).getErrorcode());
	}

	@Test
	public void signUpRegistersTheNumberOnceAndTheServerRefusesItASecondTime() throws Exception {
		// The phone number comes with the intent, so the form asks only for a nickname and a
		// password.
		Intent form = intent(FillPersonalInfoActivity.class).putExtra("phoneNumber", "13700001234");
		FillPersonalInfoActivity first = signUp(form, "新用户", "654321");
		await(first::isFinishing);
		assertEquals("注册成功", toast());

		// The same number and details are sent again. The screen stays open and shows the server's
		// refusal.
		FillPersonalInfoActivity second = signUp(form, "新用户", "654321");
		await(() -> "该手机号已注册".equals(toast()));
		assertFalse(second.isFinishing());
	}

	@Test
	public void signUpWithAnEmptyFieldShowsAMessageAndSendsNothing() throws Exception {
		Intent form = intent(FillPersonalInfoActivity.class).putExtra("phoneNumber", "13700001234");
		// Each empty field has its own message, and neither case sends a request.
		FillPersonalInfoActivity noNickname = signUp(form, "", "654321");
		assertNothingSent();
		assertEquals("请输入昵称", toast());
		assertFalse(noNickname.isFinishing());

		FillPersonalInfoActivity noPassword = signUp(form, "新用户", "");
		assertNothingSent();
		assertEquals("请输入密码", toast());
		assertFalse(noPassword.isFinishing());
	}

	@Test
	public void theFeedbackPageShowsItsTitleAndBackClosesIt() {
		SuggestBackActivity page = start(SuggestBackActivity.class, intent(SuggestBackActivity.class));
		assertEquals("意见反馈", ((TextView) page.findViewById(R.id.title)).getText().toString());
		// Back closes the page without any server call.
		page.findViewById(R.id.backToPre).performClick();
		assertTrue(page.isFinishing());
	}

	/** Change photo, then the gallery: answers the gallery's intent with a picked image of that name. */
	private void pick(PersonalCenterSettingActivity settings, String name) throws IOException {
		// The picked image lives in the public DCIM folder, and mkdirs makes sure the folder
		// exists before the write.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), jpeg());
		// Each pick registers a new provider instance under "media", the authority of the Uri
		// handed back below.
		gallery = Robolectric.setupContentProvider(Gallery.class, "media");
		gallery.path = file.getPath();

		popup(settings).getContentView().findViewById(R.id.choose_from_album).performClick();
		IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
		assertEquals("image/*", chooser.intent.getType());
		Uri picked = Uri.parse("content://media/external/images/media/1");
		// The result's data Uri is what the app resolves through Gallery to the file path.
		shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
	}

	private static PopupWindow popup(PersonalCenterSettingActivity settings) {
		// The photo options live in a popup that opens on changePhoto.
		settings.findViewById(R.id.changePhoto).performClick();
		// Robolectric tracks popups on the application's shadow, so the latest one is taken from
		// there.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	private static FillPersonalInfoActivity signUp(Intent form, String nickname, String password) {
		// Each call starts a new screen from the same form intent.
		FillPersonalInfoActivity screen = start(FillPersonalInfoActivity.class, form);
		((EditText) screen.findViewById(R.id.nickname)).setText(nickname);
		((EditText) screen.findViewById(R.id.password)).setText(password);
		screen.findViewById(R.id.submitInfo).performClick();
		return screen;
	}

	/** No request is on its way: a click that sent one would leave it running until the server answers. */
	private static void assertNothingSent() {
		// A check in the click handler that passes would leave a call running or queued here.
		assertEquals(0, calls());
	}

	private static int calls() {
		// OkHttp's dispatcher counts both running calls (synchronous and asynchronous) and queued
		// ones, so any request the app has sent but not finished shows up.
		OkHttpClient client = (OkHttpClient) FenvaTecServiceClient.getRetrofit().callFactory();
		return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
	}

	private static StoreInfo storeInfo() throws IOException {
		return FenvaTecServiceClient.gainStoreInfo().execute().body();
	}

	/** The bytes the server serves at the agent's avatar address. */
	private static byte[] avatarImage() throws IOException {
		// The avatar is fetched straight from the address the store info gives, outside the app's
		// client.
		try (InputStream in = new URL(storeInfo().getAvatar()).openStream()) {
			return in.readAllBytes();
		}
	}

	private static byte[] jpeg() throws IOException {
		// A 16 by 16 RGB image with one coloured pixel gives small, valid JPEG bytes that can be
		// written as a photo and compared after upload.
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		image.setRGB(3, 5, 0xff8800);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}
}
