/*
 * Runs a home menu screen: a tapped menu image switches to its pressed picture, and 70 ms later,
 * on a shared Timer, it switches back and opens another screen. A timer task that reschedules
 * itself refreshes a greeting chosen from the clock. The node dbti/info in Firebase Realtime
 * Database is read once at startup and read again whenever a child is added or changed, and its
 * info01/ket value feeds a ticker that scrolls sideways without end. The saved username blinks, a
 * banner ad and an interstitial ad are loaded, and onDestroy cancels the timer, the child listener
 * and both animators.
 */
package com.my.ti;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Welcome3Activity extends AppCompatActivity {
	
	/**
	 * One Timer, and so one background thread, runs both the menu press delays and the clock
	 * ticks, so their tasks run one after another, never at the same time. Once onDestroy cancels
	 * it, any further schedule call on it throws IllegalStateException.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout judul;
	private Button button1;
	private LinearLayout bg;
	private LinearLayout layar_footnote;
	private AdView adview1;
	private TextView txt_tglsekarang;
	private TextView txt_jamsekarang;
	private TextView txt_waktuucapan;
	private TextView txt_ucapan;
	private TextView txt_namapengguna;
	private LinearLayout tubuhscroll;
	private ScrollView vscroll2;
	private LinearLayout isiscroll;
	private LinearLayout linear26;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout layar_menu1;
	private LinearLayout layar_menu2;
	private LinearLayout layar_menu3;
	private TextView textview6;
	private TextView textview1;
	private TextView textview4;
	private TextView textview5;
	private ImageView img_komunitas;
	private ImageView img_sejarah;
	private ImageView img_jamnas;
	private ImageView img_bengkel;
	private ImageView img_sahabatmudik;
	private ImageView img_siapadia;
	private ImageView img_celotehkomunitas;
	private ImageView img_tentangaplikasi;
	private LinearLayout linear27;
	private TextView txt_liveinfo;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private AlertDialog.Builder Dialogtombol;
	/**
	 * Read only in initializeLogic, for the "username" key.
	 */
	private SharedPreferences dataceloteh;
	
	/**
	 * Holds the last ticker text; it is rebuilt on each read of dbti/info.
	 */
	private String TampilkanInfo = "";
	private ArrayList<HashMap<String, Object>> MapListTIinfo = new ArrayList<>();
	
	/**
	 * Shared slot for whichever TimerTask was built last. A TimerTask can be scheduled only once,
	 * so every click and every clock tick builds a new one and overwrites this field.
	 */
	private TimerTask Waktutombol; 
	/**
	 * One Intent is reused by every menu button; each setClass call replaces the target screen
	 * before startActivity.
	 */
	private Intent Itombol = new Intent();
	private ObjectAnimator Animasinamauser = new ObjectAnimator(); 
	
	private AdListener _iklan_ad_listener;
	
	private DatabaseReference dbtiinfo = _firebase.getReference("dbti/info");
	private ChildEventListener _dbtiinfo_child_listener;
	private ObjectAnimator Ainfo = new ObjectAnimator(); 
	private InterstitialAd iklan;
	/**
	 * Replaced by a fresh instance on every clock tick in _rep, so it always holds the time of the
	 * latest tick.
	 */
	private Calendar K = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be set before initialize runs, because findViewById finds nothing
		// without it. initialize must also run before initializeLogic, which uses the views and
		// the ad listener that initialize creates.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.welcome3);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		judul = (LinearLayout) findViewById(R.id.judul);
		button1 = (Button) findViewById(R.id.button1);
		bg = (LinearLayout) findViewById(R.id.bg);
		layar_footnote = (LinearLayout) findViewById(R.id.layar_footnote);
		adview1 = (AdView) findViewById(R.id.adview1);
		txt_tglsekarang = (TextView) findViewById(R.id.txt_tglsekarang);
		txt_jamsekarang = (TextView) findViewById(R.id.txt_jamsekarang);
		txt_waktuucapan = (TextView) findViewById(R.id.txt_waktuucapan);
		txt_ucapan = (TextView) findViewById(R.id.txt_ucapan);
		txt_namapengguna = (TextView) findViewById(R.id.txt_namapengguna);
		tubuhscroll = (LinearLayout) findViewById(R.id.tubuhscroll);
		vscroll2 = (ScrollView) findViewById(R.id.vscroll2);
		isiscroll = (LinearLayout) findViewById(R.id.isiscroll);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		layar_menu1 = (LinearLayout) findViewById(R.id.layar_menu1);
		layar_menu2 = (LinearLayout) findViewById(R.id.layar_menu2);
		layar_menu3 = (LinearLayout) findViewById(R.id.layar_menu3);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview1 = (TextView) findViewById(R.id.textview1);
		textview4 = (TextView) findViewById(R.id.textview4);
		textview5 = (TextView) findViewById(R.id.textview5);
		img_komunitas = (ImageView) findViewById(R.id.img_komunitas);
		img_sejarah = (ImageView) findViewById(R.id.img_sejarah);
		img_jamnas = (ImageView) findViewById(R.id.img_jamnas);
		img_bengkel = (ImageView) findViewById(R.id.img_bengkel);
		img_sahabatmudik = (ImageView) findViewById(R.id.img_sahabatmudik);
		img_siapadia = (ImageView) findViewById(R.id.img_siapadia);
		img_celotehkomunitas = (ImageView) findViewById(R.id.img_celotehkomunitas);
		img_tentangaplikasi = (ImageView) findViewById(R.id.img_tentangaplikasi);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		txt_liveinfo = (TextView) findViewById(R.id.txt_liveinfo);
		Dialogtombol = new AlertDialog.Builder(this);
		dataceloteh = getSharedPreferences("dataceloteh", Activity.MODE_PRIVATE);
		
		// Every menu handler follows the same steps: show the pressed picture at once, then
		// restore it after 70 ms. The restore goes through runOnUiThread because Timer tasks run
		// off the main thread, and views may only be changed on the main thread.
		img_komunitas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_komunitas.setImageResource(R.drawable.btmenu1on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_komunitas.setImageResource(R.drawable.btmenu1off);
								Itombol.setClass(getApplicationContext(), KomunitasActivity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		img_sejarah.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_sejarah.setImageResource(R.drawable.btmenu2on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_sejarah.setImageResource(R.drawable.btmenu2off);
								Itombol.setClass(getApplicationContext(), SejarahActivity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		img_jamnas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_jamnas.setImageResource(R.drawable.btmenu3on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_jamnas.setImageResource(R.drawable.btmenu3off);
								Itombol.setClass(getApplicationContext(), JamnasActivity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		img_bengkel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_bengkel.setImageResource(R.drawable.btmenu4on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_bengkel.setImageResource(R.drawable.btmenu4off);
								Itombol.setClass(getApplicationContext(), ListbengkelActivity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		// This handler only swaps the picture and swaps it back; it starts no screen.
		img_sahabatmudik.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_sahabatmudik.setImageResource(R.drawable.btmenu5on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_sahabatmudik.setImageResource(R.drawable.btmenu5off);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		img_siapadia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This button uses the drawables siapa_dia_1 and siapa_dia_2 in place of the on
				// and off drawables the other buttons use.
				img_siapadia.setImageResource(R.drawable.siapa_dia_1);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_siapadia.setImageResource(R.drawable.siapa_dia_2);
								Itombol.setClass(getApplicationContext(), SiapadiaActivity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		img_celotehkomunitas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_celotehkomunitas.setImageResource(R.drawable.btmenu6on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_celotehkomunitas.setImageResource(R.drawable.btmenu6off);
								Itombol.setClass(getApplicationContext(), Celoteh2Activity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		img_tentangaplikasi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				img_tentangaplikasi.setImageResource(R.drawable.btmenu8on);
				Waktutombol = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								img_tentangaplikasi.setImageResource(R.drawable.btmenu8off);
								Itombol.setClass(getApplicationContext(), PengembangActivity.class);
								startActivity(Itombol);
							}
						});
					}
				};
				_timer.schedule(Waktutombol, 70);
			}
		});
		
		// The listener sees one child, but each callback re-reads the whole dbti/info node. When
		// the listener is attached, Firebase calls onChildAdded once for each existing child. With
		// three children, that gives three full reads, plus the single read in initializeLogic.
		_dbtiinfo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				dbtiinfo.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						MapListTIinfo = new ArrayList<>();
						// getValue with the map indicator throws if a child is not a map. The
						// catch then ends the loop and leaves the list partly filled, but the
						// ticker text below is still updated, because it is read straight from the
						// snapshot.
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								MapListTIinfo.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// An absent dbti/info/info01/ket leaves the line empty. The rebuilt
						// MapListTIinfo is never read in this class.
						final Object _ket = dataSnapshot.child("info01").child("ket").getValue();
						TampilkanInfo = _ket == null ? "" : _ket.toString();
						txt_liveinfo.setText(TampilkanInfo);
					}
					// A cancelled or denied read is ignored, so the ticker keeps its previous
					// text.
					@Override
					public void onCancelled(DatabaseError databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				// Same full re-read as onChildAdded, so an edit to any child under dbti/info
				// refreshes the ticker, not only an edit to info01.
				dbtiinfo.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						MapListTIinfo = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								MapListTIinfo.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						final Object _ket = dataSnapshot.child("info01").child("ket").getValue();
						TampilkanInfo = _ket == null ? "" : _ket.toString();
						txt_liveinfo.setText(TampilkanInfo);
					}
					@Override
					public void onCancelled(DatabaseError databaseError) {
					}
				});
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			// Removing a child causes no re-read, so the ticker keeps showing the last text, even
			// if info01 itself was removed.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// This listener stays attached until onDestroy removes it.
		dbtiinfo.addChildEventListener(_dbtiinfo_child_listener);
		
		// All ad callbacks run after initializeLogic has finished, because loading is
		// asynchronous. So the GONE set at the end of initializeLogic comes first, and these calls
		// override it later.
		_iklan_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				// The interstitial appears as soon as it loads. This works only because iklan was
				// assigned before loadAd was called.
				iklan.show();
				layar_footnote.setVisibility(View.GONE);
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				layar_footnote.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdOpened() {
				// Once the interstitial opens, the banner is hidden and the footnote is shown in
				// its place.
				adview1.setVisibility(View.GONE);
				layar_footnote.setVisibility(View.VISIBLE);
			}
		};
	}
	
	private void initializeLogic() {
		// Starts the clock loop before the clock views are hidden below. They keep receiving
		// updates while hidden, and txt_waktuucapan is still read as the source of the greeting.
		_rep();
		txt_waktuucapan.setVisibility(View.GONE);
		txt_tglsekarang.setVisibility(View.GONE);
		txt_jamsekarang.setVisibility(View.GONE);
		// A missing key and an empty stored value both fall back to "User".
		if (dataceloteh.getString("username", "").equals("")) {
			txt_namapengguna.setText("User");
		}
		else {
			txt_namapengguna.setText(dataceloteh.getString("username", ""));
		}
		Animasinamauser.setTarget(txt_namapengguna);
		Animasinamauser.setPropertyName("alpha");
		// Alpha runs from 1 to 0 over 1000 ms, then reverses, so the name fades out and back in
		// every 2 seconds, with no end.
		Animasinamauser.setFloatValues(1, 0);
		Animasinamauser.setDuration(1000);
		Animasinamauser.setRepeatMode(ObjectAnimator.REVERSE);
		Animasinamauser.setInterpolator(new LinearInterpolator());
		Animasinamauser.setRepeatCount(ObjectAnimator.INFINITE);
		Animasinamauser.start();
		// A one-time read that fills the ticker as soon as possible. It repeats the work of the
		// child listener's callbacks.
		dbtiinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				MapListTIinfo = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						MapListTIinfo.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				final Object _ket = dataSnapshot.child("info01").child("ket").getValue();
				TampilkanInfo = _ket == null ? "" : _ket.toString();
				txt_liveinfo.setText(TampilkanInfo);
			}
			@Override
			public void onCancelled(DatabaseError databaseError) {
			}
		});
		Ainfo.setTarget(txt_liveinfo);
		Ainfo.setPropertyName("translationX");
		// The text slides from a positive offset to the matching negative offset, both equal to
		// the value SketchwareUtil.getDisplayHeightPixels returns. Each pass takes 25000 ms and
		// then jumps back to the start, because the repeat mode is RESTART.
		Ainfo.setFloatValues(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()), -SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
		Ainfo.setDuration(25000);
		Ainfo.setRepeatMode(ObjectAnimator.RESTART);
		Ainfo.setInterpolator(new LinearInterpolator());
		Ainfo.setRepeatCount(ObjectAnimator.INFINITE);
		Ainfo.start();
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// The listener and the ad unit must be set before loadAd, so that the load reports through
		// _iklan_ad_listener.
		iklan = new InterstitialAd(getApplicationContext());
		iklan.setAdListener(_iklan_ad_listener);
		iklan.setAdUnitId("YOUR_AD_UNIT_ID");
		iklan.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		layar_footnote.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass; this screen starts nothing that returns a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// The same builder is set up again on every back press, and each press creates and shows a
		// new dialog. Only the positive button closes the screen. The negative button just lets
		// the dialog close itself.
		Dialogtombol.setMessage("Tutup aplikasi?");
		Dialogtombol.setPositiveButton("Tutup", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		});
		Dialogtombol.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
			}
		});
		Dialogtombol.create().show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, _rep must not schedule again. Its isDestroyed check prevents that, because
		// this method runs on the main thread before any later tick runnable.
		_timer.cancel();
		// Only the child listener is removed here. Single-value reads already started are not
		// tracked.
		dbtiinfo.removeEventListener(_dbtiinfo_child_listener);
		Animasinamauser.cancel();
		Ainfo.cancel();
	}
	
	// Updates the date, time and greeting, then reschedules itself until the screen is destroyed.
	private void _rep() {
		// Each tick builds a new task, because a TimerTask cannot be scheduled twice. The next
		// tick is scheduled only after the current one has run on the main thread, so ticks never
		// pile up even though the delay is only 1 ms.
		Waktutombol = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						K = Calendar.getInstance();
						txt_tglsekarang.setText(new SimpleDateFormat("dd/MM/yyyy").format(K.getTime()));
						txt_jamsekarang.setText(new SimpleDateFormat("- HH:mm:ss").format(K.getTime()));
						// HHmmss gives the time as a six-digit number. For example, 14:30:05
						// becomes 143005, which fails the checks against 180000 and 150000 but
						// passes the check against 100000, so the Siang greeting is shown.
						txt_waktuucapan.setText(new SimpleDateFormat("HHmmss").format(K.getTime()));
						// The bounds are strict. At 18:00:00 the value is 180000, which is not
						// greater than 180000, so the Sore branch handles it. At exactly 00:00:00
						// the value is 0, so only that one second shows "Hai..".
						if (Double.parseDouble(txt_waktuucapan.getText().toString()) > 180000) {
							txt_ucapan.setText("Selamat Malam");
						}
						else {
							if (Double.parseDouble(txt_waktuucapan.getText().toString()) > 150000) {
								txt_ucapan.setText("Selamat Sore");
							}
							else {
								if (Double.parseDouble(txt_waktuucapan.getText().toString()) > 100000) {
									txt_ucapan.setText("Selamat Siang");
								}
								else {
									if (Double.parseDouble(txt_waktuucapan.getText().toString()) > 0) {
										txt_ucapan.setText("Selamat Pagi");
									}
									else {
										txt_ucapan.setText("Hai..");
									}
								}
							}
						}
						// Stops the loop once the activity is destroyed. Without this check, the
						// next schedule call would hit the Timer that onDestroy cancelled and
						// throw.
						if (!isDestroyed()) {
							_rep();
						}
					}
				});
			}
		};
		_timer.schedule(Waktutombol, 1);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow returns coordinates relative to the window, not the screen. Index 0
		// is x and index 1 is y.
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
		// Both ends of the range are included. For example, min 3 and max 5 gives nextInt(3) + 3,
		// which returns 3, 4 or 5. If max is less than min, the bound is 0 or negative and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The SparseBooleanArray can hold positions whose value is false, so only entries whose
		// value is true are collected, returned as doubles in key order.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the screen density. For example, 10 dp at a density of 2.0
		// gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Reports the size of the current display metrics, so the value can change when the screen
		// rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
