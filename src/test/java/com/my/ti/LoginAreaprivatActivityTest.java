/*
 * Robolectric tests for the private-area login screen. That screen reads an id and a password from
 * two fields; on button2 it either stores the password in the dataprivate preferences and closes,
 * or refuses with a dialog. The outcome also depends on the akses preference, which the tests set
 * to titaf or remove before logging in. Live info and the back key are checked the same way as on
 * the other screens.
 */
package com.my.ti;

import static com.my.ti.Welcome3ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginAreaprivatActivityTest {
	
	/**
	 * These preferences are opened by name from the test application, so the test reads the same
	 * dataprivate file that the screen writes.
	 */
	private final SharedPreferences dataprivate = RuntimeEnvironment.getApplication().getSharedPreferences("dataprivate", Context.MODE_PRIVATE);
	
	@Before
	public void setUp() {
		FirebaseDatabase.getInstance().getReference("dbti/info").setValue(Collections.singletonMap("info01", Collections.singletonMap("ket", "Info privat")));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private static LoginAreaprivatActivity logIn(String id, String password) {
		LoginAreaprivatActivity login = Robolectric.buildActivity(LoginAreaprivatActivity.class).setup().get();
		((EditText) login.findViewById(R.id.txt_idkomunitas)).setText(id);
		((EditText) login.findViewById(R.id.txt_passkom)).setText(password);
		// Clearing the recorded dialogs first makes getLatestAlertDialog and getShownDialogs
		// reflect only this click.
		ShadowAlertDialog.reset();
		ShadowDialog.reset();
		login.findViewById(R.id.button2).performClick();
		return login;
	}
	
	private void assertRefused(LoginAreaprivatActivity login) {
		assertFalse(login.isFinishing());
		assertFalse(dataprivate.contains("jalanjalan"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("TERLARANG"));
		// Requiring exactly one shown dialog rules out any other dialog opening beside the
		// refusal.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
	
	@Test
	public void groupCredentialsOpenThePrivateArea() {
		// commit writes synchronously, unlike apply, so the akses value is in place before the
		// click reads it.
		dataprivate.edit().putString("akses", "titaf").commit();
		LoginAreaprivatActivity login = logIn("komunitas01@login.example", "<PASSWORD_01>");
		assertEquals("<PASSWORD_01>", dataprivate.getString("jalanjalan", ""));
		assertTrue(login.isFinishing());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}
	
	@Test
	public void wrongPasswordOrNoGroupIsRefused() {
		dataprivate.edit().putString("akses", "titaf").commit();
		assertRefused(logIn("komunitas01@login.example", "salah"));
		// With akses removed, even the correct id and password are refused, so both the group
		// preference and the password must match.
		dataprivate.edit().remove("akses").commit();
		assertRefused(logIn("komunitas01@login.example", "<PASSWORD_01>"));
	}
	
	@Test
	public void showsLiveInfoAndBackCloses() {
		LoginAreaprivatActivity login = Robolectric.buildActivity(LoginAreaprivatActivity.class).setup().get();
		assertEquals("Info privat", text(login, R.id.txt_liveinfo));
		login.onBackPressed();
		assertTrue(login.isFinishing());
	}
	
	@Test
	public void liveInfoWithoutAnEntryAndAfterClosing() {
		Welcome3ActivityTest.liveInfoWithoutAnEntryAndAfterClosing(LoginAreaprivatActivity.class);
	}
}
