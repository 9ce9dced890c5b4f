/*
 * Robolectric tests for the main menu, Welcome3Activity, plus helpers the other screen tests
 * share: launch, runTimers, liveInfoWithoutAnEntryAndAfterClosing and text. Each test seeds the
 * stub database with info01/ket and checks how the menu follows it. Live info shows only
 * info01/ket, tracks its changes and stops once the menu is destroyed. Other tests cover the
 * time-of-day greeting, the clock, the image flash of each menu button before its screen starts,
 * the footnote after the stub interstitial fails, and the exit dialog. One test changes the
 * default time zone, so tearDown restores it.
 */
package com.my.ti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Welcome3ActivityTest {
	
	/**
	 * The default zone is captured when the test instance is made, before any test changes it, so
	 * tearDown can put it back.
	 */
	private final TimeZone timeZone = TimeZone.getDefault();
	
	@Before
	public void setUp() {
		FirebaseDatabase.getInstance().getReference("dbti/info").setValue(Collections.singletonMap("info01", Collections.singletonMap("ket", "Info satu")));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@After
	public void tearDown() {
		TimeZone.setDefault(timeZone);
	}
	
	/** Opens the main menu as the launcher does, through the manifest's launch intent. */
	static Welcome3Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// This fails when the manifest's launcher is not the menu, so every test that opens
		// screens through launch also checks that entry point.
		assertEquals(Welcome3Activity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Welcome3Activity.class, intent).setup().get();
	}
	
	/** Lets the screen's real-time timers fire, then runs what they posted to the main thread. */
	static void runTimers() throws InterruptedException {
		// The screens' timers run on real threads, so a real sleep is needed before idling, and
		// only timers due within these 300 ms are covered.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/**
	 * Opens a screen without info01/ket, which leaves its live info empty; once closed, the screen
	 * follows the database no more.
	 */
	static void liveInfoWithoutAnEntryAndAfterClosing(Class<? extends android.app.Activity> screen) {
		// In the stub, setting null removes the key, so the screen opens with no info01/ket at
		// all.
		FirebaseDatabase.getInstance().getReference("dbti/info/info01/ket").setValue(null);
		ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen).setup();
		assertEquals("", text(controller.get(), R.id.txt_liveinfo));
		// Once destroyed, the screen must have dropped its listener. The later writes, to info01
		// and to a new info02, must then leave the text empty.
		controller.pause().stop().destroy();
		FirebaseDatabase.getInstance().getReference("dbti/info/info01/ket").setValue("Info baru");
		FirebaseDatabase.getInstance().getReference("dbti/info/info02/ket").setValue("Info dua");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", text(controller.get(), R.id.txt_liveinfo));
	}
	
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	@Test
	public void greetsTheStoredUserForTheTimeOfDay() throws Exception {
		// Five in the morning where the app runs.
		int offset = Math.floorMod(5 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
		// Offsets above 14 are made negative to stay within real zones. At 14:00 UTC the offset 15
		// becomes -9, formatted as GMT-09:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 14 ? offset - 24 : offset)));
		Welcome3Activity menu = launch();
		runTimers();
		// With no username stored in dataceloteh, the name shows the fallback User.
		assertEquals("User", text(menu, R.id.txt_namapengguna));
		assertEquals("Selamat Pagi", text(menu, R.id.txt_ucapan));
		
		RuntimeEnvironment.getApplication().getSharedPreferences("dataceloteh", Context.MODE_PRIVATE).edit().putString("username", "Budi").commit();
		assertEquals("Budi", text(launch(), R.id.txt_namapengguna));
	}
	
	@Test
	public void liveInfoFollowsTheDatabase() {
		Welcome3Activity menu = launch();
		assertEquals("Info satu", text(menu, R.id.txt_liveinfo));
		
		FirebaseDatabase.getInstance().getReference("dbti/info/info01/ket").setValue("Info dua");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Info dua", text(menu, R.id.txt_liveinfo));
		
		((TextView) menu.findViewById(R.id.txt_liveinfo)).setText("");
		FirebaseDatabase.getInstance().getReference("dbti/info/info02").setValue(Collections.singletonMap("ket", "Info baru"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Info dua", text(menu, R.id.txt_liveinfo));
		
		// Without info01/ket the line is left empty, both on a change and on opening.
		FirebaseDatabase.getInstance().getReference("dbti/info/info01/ket").setValue(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", text(menu, R.id.txt_liveinfo));
		assertEquals("", text(launch(), R.id.txt_liveinfo));
	}
	
	@Test
	public void closedMenuStopsItsClockAndLiveInfo() throws Exception {
		// This menu is built without the launch intent, because only its lifecycle matters here.
		ActivityController<Welcome3Activity> controller = Robolectric.buildActivity(Welcome3Activity.class).setup();
		Welcome3Activity menu = controller.get();
		runTimers();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		((TextView) menu.findViewById(R.id.txt_waktuucapan)).setText("");
		FirebaseDatabase.getInstance().getReference("dbti/info/info01/ket").setValue("Info dua");
		runTimers();
		assertEquals("", text(menu, R.id.txt_waktuucapan));
		assertEquals("Info satu", text(menu, R.id.txt_liveinfo));
	}
	
	@Test
	public void menuButtonsFlashThenOpenTheirScreens() throws Exception {
		Welcome3Activity menu = launch();
		// Each row gives a button, the drawable it shows right after the click, the drawable once
		// timers have run, and the screen it must then start. A null for img_sahabatmudik means no
		// screen is started.
		Object[][] buttons = {
			{R.id.img_komunitas, R.drawable.btmenu1on, R.drawable.btmenu1off, KomunitasActivity.class},
			{R.id.img_sejarah, R.drawable.btmenu2on, R.drawable.btmenu2off, SejarahActivity.class},
			{R.id.img_jamnas, R.drawable.btmenu3on, R.drawable.btmenu3off, JamnasActivity.class},
			{R.id.img_bengkel, R.drawable.btmenu4on, R.drawable.btmenu4off, ListbengkelActivity.class},
			{R.id.img_sahabatmudik, R.drawable.btmenu5on, R.drawable.btmenu5off, null},
			{R.id.img_siapadia, R.drawable.siapa_dia_1, R.drawable.siapa_dia_2, SiapadiaActivity.class},
			{R.id.img_celotehkomunitas, R.drawable.btmenu6on, R.drawable.btmenu6off, Celoteh2Activity.class},
			{R.id.img_tentangaplikasi, R.drawable.btmenu8on, R.drawable.btmenu8off, PengembangActivity.class},
		};
		for (Object[] button : buttons) {
			ImageView image = menu.findViewById((Integer) button[0]);
			image.performClick();
			assertEquals(button[1], shadowOf(image.getDrawable()).getCreatedFromResId());
			runTimers();
			assertEquals(button[2], shadowOf(image.getDrawable()).getCreatedFromResId());
			// getNextStartedActivity consumes the intent it returns, so each row sees only what
			// its own click started.
			Intent started = shadowOf(menu).getNextStartedActivity();
			if (button[3] == null) {
				assertNull(started);
			}
			else {
				assertEquals(((Class<?>) button[3]).getName(), started.getComponent().getClassName());
			}
		}
	}
	
	@Test
	public void footnoteShowsWhenTheInterstitialFails() {
		// The stub InterstitialAd always posts a load failure, and the footnote must already be
		// visible when launch returns.
		assertEquals(View.VISIBLE, launch().findViewById(R.id.layar_footnote).getVisibility());
	}
	
	@Test
	public void backAsksBeforeClosing() {
		Welcome3Activity menu = launch();
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tutup aplikasi?", shadowOf(dialog).getMessage().toString());
		// The negative button must leave the menu open. Only a second back press followed by the
		// positive button finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());
		
		menu.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
