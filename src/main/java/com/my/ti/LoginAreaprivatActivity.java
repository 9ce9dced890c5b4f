/*
 * Runs a community login screen: the typed ID and password are checked against the one pair
 * allowed for the access group stored under "akses" in the "dataprivate" preferences. On a match,
 * the password is saved under "jalanjalan" and the screen closes. Meanwhile it reads the
 * "dbti/info" database node, once directly and again on every child-added event, and shows that
 * node's "info01/ket" text in a banner that scrolls sideways without end while an image blinks.
 * onCreate must call initialize before initializeLogic, because the animations target views that
 * initialize looks up; onDestroy detaches the listener and stops both animations.
 */
package com.my.ti;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LoginAreaprivatActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private LinearLayout judul;
	private Button button1;
	private LinearLayout bg;
	private LinearLayout layar_footnote;
	private TextView textview3;
	private LinearLayout tubuhscroll;
	private LinearLayout layar_stopan;
	private LinearLayout linear3;
	private Button button2;
	private TextView textview18;
	private ImageView img_stopan;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private TextView textview14;
	private TextView textview15;
	private EditText txt_idkomunitas;
	private TextView textview16;
	private TextView textview17;
	private EditText txt_passkom;
	private LinearLayout linear27;
	private TextView txt_liveinfo;
	
	/**
	 * Holds "akses", which picks the accepted ID and password pair, and receives "jalanjalan"
	 * after a successful login.
	 */
	private SharedPreferences dataprivate;
	/**
	 * One builder is reused for every rejection dialog; each failure sets the same message and
	 * creates a new dialog from it.
	 */
	private AlertDialog.Builder D;
	private ChildEventListener _dbtiinfo_child_listener;
	private TimerTask Wprivate;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	/**
	 * Last banner text read from "info01/ket"; it stays "" when that key is missing.
	 */
	private String TampilkanInfo = "";
	/**
	 * Replaced with a fresh list on every read of the node, so entries never pile up across reads.
	 */
	private ArrayList<HashMap<String, Object>> MapListTIinfo = new ArrayList<>();
	private Intent Iprivate = new Intent();
	private ObjectAnimator Aprivate = new ObjectAnimator();
	/**
	 * Shared by the initial single read, the child listener and the cleanup in onDestroy.
	 */
	private DatabaseReference dbtiinfo = _firebase.getReference("dbti/info");
	private ObjectAnimator Ainfo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.login_areaprivat);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		judul = (LinearLayout) findViewById(R.id.judul);
		button1 = (Button) findViewById(R.id.button1);
		bg = (LinearLayout) findViewById(R.id.bg);
		layar_footnote = (LinearLayout) findViewById(R.id.layar_footnote);
		textview3 = (TextView) findViewById(R.id.textview3);
		tubuhscroll = (LinearLayout) findViewById(R.id.tubuhscroll);
		layar_stopan = (LinearLayout) findViewById(R.id.layar_stopan);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		button2 = (Button) findViewById(R.id.button2);
		textview18 = (TextView) findViewById(R.id.textview18);
		img_stopan = (ImageView) findViewById(R.id.img_stopan);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		textview14 = (TextView) findViewById(R.id.textview14);
		textview15 = (TextView) findViewById(R.id.textview15);
		txt_idkomunitas = (EditText) findViewById(R.id.txt_idkomunitas);
		textview16 = (TextView) findViewById(R.id.textview16);
		textview17 = (TextView) findViewById(R.id.textview17);
		txt_passkom = (EditText) findViewById(R.id.txt_passkom);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		txt_liveinfo = (TextView) findViewById(R.id.txt_liveinfo);
		dataprivate = getSharedPreferences("dataprivate", Activity.MODE_PRIVATE);
		D = new AlertDialog.Builder(this);
		
		// Checks the entered community ID and password against the stored access group
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				// Each branch reads "akses" again and accepts only the pair tied to that value.
				// For example, with "akses" set to "tibec", only the second pair passes and the
				// first pair is rejected. Matching is exact and case-sensitive, with no trimming
				// of the typed text.
				if (dataprivate.getString("akses", "").equals("titaf")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas01@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_01>")) {
						// commit writes synchronously, so "jalanjalan" is already stored when
						// finish hands control back to the previous screen.
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("tibec")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas02@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_02>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("baraya")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas03@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_03>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("mtcmlg")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas04@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_04>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("mtcbwi")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas05@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_05>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("mtcmdn")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas06@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_06>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("mtcsby")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas07@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_07>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("stic")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas08@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_08>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("ktc")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas09@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_09>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else if (dataprivate.getString("akses", "").equals("tos")) {
					if (txt_idkomunitas.getText().toString().equals("komunitas10@login.example") && txt_passkom.getText().toString().equals("<PASSWORD_10>")) {
						dataprivate.edit().putString("jalanjalan", txt_passkom.getText().toString()).commit();
						finish();
					}
					else {
						D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
						D.create().show();
					}
				}
				else {
					// Reached when "akses" is missing (read as "") or holds any unlisted value, so
					// every input is rejected.
					D.setMessage("ID Komunitas & Password\nTERLARANG!\nsilahkan hubungi admin komunitas");
					D.create().show();
				}
			}
		});
		
		// Firebase calls onChildAdded once for each child already present when the listener
		// attaches, then for each new child. Each call re-reads the whole node instead of using
		// the single child it receives, so the banner always reflects the current "info01/ket".
		_dbtiinfo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				dbtiinfo.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A new list is built before parsing, so a failed conversion leaves only
						// the entries read up to that point.
						MapListTIinfo = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								MapListTIinfo.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// Reads the nested path from the same snapshot; a null value becomes "" so
						// setText never receives null.
						final Object _ket = _dataSnapshot.child("info01").child("ket").getValue();
						TampilkanInfo = _ket == null ? "" : _ket.toString();
						txt_liveinfo.setText(TampilkanInfo);
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// Attached last, after the listener object exists; onDestroy removes this same instance.
		dbtiinfo.addChildEventListener(_dbtiinfo_child_listener);
	}
	
	private void initializeLogic() {
		// Blinks the image: with repeat mode REVERSE and infinite repeats, alpha swings between
		// its current value and 0 every 300 ms until onDestroy cancels it.
		Aprivate.setTarget(img_stopan);
		Aprivate.setPropertyName("alpha");
		// With a single value, the animator takes the view's current alpha as the start and 0 as
		// the end.
		Aprivate.setFloatValues(0);
		Aprivate.setDuration(300);
		Aprivate.setRepeatMode(ValueAnimator.REVERSE);
		Aprivate.setInterpolator(new AccelerateInterpolator());
		Aprivate.setRepeatCount(ValueAnimator.INFINITE);
		Aprivate.start();
		// Fills the banner at once, using the same parsing as the child listener, without waiting
		// for a child event.
		dbtiinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				MapListTIinfo = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						MapListTIinfo.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				final Object _ket = _dataSnapshot.child("info01").child("ket").getValue();
				TampilkanInfo = _ket == null ? "" : _ket.toString();
				txt_liveinfo.setText(TampilkanInfo);
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
		// Scrolls the live info text horizontally across the screen in a loop
		Ainfo.setTarget(txt_liveinfo);
		Ainfo.setPropertyName("translationX");
		// The start and end offsets both come from the display height. For example, with a height
		// of 1920 the text slides from 1920 to -1920 pixels over 25 s, about 153.6 px per second,
		// then jumps back and repeats.
		Ainfo.setFloatValues(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()), -SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
		Ainfo.setDuration(25000);
		Ainfo.setRepeatMode(ValueAnimator.RESTART);
		Ainfo.setInterpolator(new LinearInterpolator());
		Ainfo.setRepeatCount(ValueAnimator.INFINITE);
		Ainfo.start();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		
		// Closes the screen directly and leaves "jalanjalan" unchanged.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the listener stops database callbacks from writing to this screen's views after
		// it is gone. Cancelling the infinite animators stops them from running on after the
		// screen is destroyed.
		_timer.cancel();
		dbtiinfo.removeEventListener(_dbtiinfo_child_listener);
		Aprivate.cancel();
		Ainfo.cancel();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context so the toast does not hold a reference to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the whole screen; index 0 is x and index 1
		// is y.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive. For example, min 1 and max 6 gives nextInt(6), which yields 0
		// to 5, plus 1, so the result is 1 to 6. If max is less than min, the bound is not
		// positive and Random.nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can keep positions that were checked and later unchecked with a false value,
		// so only true entries are copied, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the current density; for example, 16 at density 2.0 returns
		// 32.0f.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Reflects the current orientation, so the width and height swap when the device rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
