package com.my.ti;

import static com.my.ti.Welcome3ActivityTest.runTimers;
import static com.my.ti.Welcome3ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JamnasActivityTest {
	
	@Before
	public void setUp() {
		// The stub hands out one FirebaseDatabase instance, so each test overwrites dbti/info with
		// a single info01 entry. Idling the main looper then runs the child callbacks that the
		// write posted.
		FirebaseDatabase.getInstance().getReference("dbti/info").setValue(Collections.singletonMap("info01", Collections.singletonMap("ket", "Info jamnas")));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Opens the screen as the main menu's Jamnas button does. */
	private static JamnasActivity open() throws Exception {
		Welcome3Activity menu = Welcome3ActivityTest.launch();
		menu.findViewById(R.id.img_jamnas).performClick();
		runTimers();
		// Robolectric records but does not start the next activity, so the menu's intent is built
		// into a JamnasActivity here. The runTimers before it lets the menu's click timer fire and
		// issue that intent.
		return Robolectric.buildActivity(JamnasActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}
	
	/** Has the probe page end on the given address, as the WebView engine reports it. */
	private static void finishProbe(WebView probe, String url) {
		// Loading only records the URL on the shadow, because Robolectric's WebView fetches
		// nothing. The page end is therefore reported by calling the client's onPageFinished
		// directly.
		probe.loadUrl(url);
		shadowOf(probe).getWebViewClient().onPageFinished(probe, url);
	}
	
	@Test
	public void showsArticlesAndLiveInfoAndBackCloses() throws Exception {
		JamnasActivity jamnas = open();
		assertTrue(text(jamnas, R.id.txt_isiartikel1).startsWith("BRAVO TIMOR INDONESIA!!!"));
		assertTrue(text(jamnas, R.id.txt_isiartikel2).startsWith("Besar harapan kami"));
		assertTrue(text(jamnas, R.id.txt_isiartikel3).startsWith("Peserta :"));
		assertTrue(text(jamnas, R.id.txt_isiartikel4).startsWith("Pendaftaran :"));
		assertEquals("Info jamnas", text(jamnas, R.id.txt_liveinfo));
		jamnas.onBackPressed();
		assertTrue(jamnas.isFinishing());
	}
	
	@Test
	public void liveInfoWithoutAnEntryAndAfterClosing() {
		Welcome3ActivityTest.liveInfoWithoutAnEntryAndAfterClosing(JamnasActivity.class);
	}
	
	@Test
	public void videoShowsOnlyOnline() throws Exception {
		JamnasActivity jamnas = open();
		WebView probe = jamnas.findViewById(R.id.webview1);
		WebView video = jamnas.findViewById(R.id.webview2);
		assertEquals("http://google.com", shadowOf(probe).getLastLoadedUrl());
		finishProbe(probe, "http://google.com");
		assertEquals(View.VISIBLE, jamnas.findViewById(R.id.txt_statusinternet).getVisibility());
		assertTrue(text(jamnas, R.id.txt_statusinternet).contains("tidak terhubung ke internet"));
		assertEquals(View.GONE, video.getVisibility());
		
		finishProbe(probe, "https://www.google.com/");
		assertEquals(View.GONE, jamnas.findViewById(R.id.txt_statusinternet).getVisibility());
		assertEquals(View.VISIBLE, video.getVisibility());
		assertTrue(shadowOf(video).getLastLoadedUrl().contains("https://www.youtube.com/embed/"));
	}
	
	@Test
	public void contactRowsDialTheirNumbers() throws Exception {
		JamnasActivity jamnas = open();
		// Each row pairs a contact layout with the intent action and tel: URI its click must
		// start. The third row expects ACTION_VIEW, not ACTION_DIAL.
		Object[][] rows = {
			{R.id.layar_hpsuga, Intent.ACTION_DIAL, "tel:080000000001"},
			{R.id.layar_hpmemod, Intent.ACTION_DIAL, "tel:080000000002"},
			{R.id.layar_hpjumar, Intent.ACTION_VIEW, "tel:080000000003"},
		};
		for (Object[] row : rows) {
			jamnas.findViewById((Integer) row[0]).performClick();
			runTimers();
			// Each row takes one started intent, so a click that started none would fail on
			// started.getAction() with a NullPointerException rather than an assertion message.
			Intent started = shadowOf(jamnas).getNextStartedActivity();
			assertEquals(row[1], started.getAction());
			assertEquals(row[2], started.getDataString());
		}
	}
	
	@Test
	public void venueMapProbesTheConnection() throws Exception {
		JamnasActivity offline = open();
		// The venue map has its own probe, webview3, separate from the video probe webview1.
		WebView probe = offline.findViewById(R.id.webview3);
		offline.findViewById(R.id.textview13).performClick();
		runTimers();
		assertEquals("http://google.com", shadowOf(probe).getLastLoadedUrl());
		shadowOf(probe).getWebViewClient().onPageFinished(probe, "http://google.com");
		// Offline, the screen shows a "Koneksi internet" dialog, and that dialog's positive button
		// closes the screen.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Koneksi internet", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(offline.isFinishing());
		
		// The online case never clicks textview13, because finishProbe loads webview3 itself. It
		// shows only that an online finish on that probe opens a Google Maps link and closes the
		// screen.
		JamnasActivity online = open();
		finishProbe(online.findViewById(R.id.webview3), "https://www.google.com/");
		Intent started = shadowOf(online).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertTrue(started.getDataString().startsWith("https://maps.google.com/"));
		assertTrue(online.isFinishing());
	}
}
