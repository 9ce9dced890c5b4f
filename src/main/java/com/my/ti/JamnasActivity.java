package com.my.ti;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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

/**
 * Single-screen activity; all state lives in its fields and is set up once in onCreate.
 */
public class JamnasActivity extends AppCompatActivity {
	
	/**
	 * One Timer thread shared by every tap handler; the tasks are queued on it in the order they
	 * are scheduled.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private Button button1;
	private LinearLayout bg;
	private LinearLayout layar_footnote;
	private TextView textview1;
	private TextView textview2;
	private LinearLayout body_scroll;
	private ScrollView vscroll1;
	private LinearLayout isi_scroll;
	private LinearLayout body_artikel1;
	private LinearLayout body_web;
	private TextView txt_isiartikel2;
	private TextView txt_tglregjamnas;
	private TextView textview5;
	private TextView textview15;
	private LinearLayout layar_hpsuga;
	private LinearLayout layar_hpmemod;
	private LinearLayout linear15;
	private TextView textview28;
	private TextView txt_isiartikel3;
	private LinearLayout layar_hpjumar;
	private TextView txt_isiartikel4;
	private LinearLayout linear17;
	private TextView txt_isiartikel1;
	private TextView textview22;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private TextView textview6;
	private TextView textview24;
	private TextView textview7;
	private TextView textview8;
	private TextView textview25;
	private TextView txt_tgljamnas;
	private TextView textview10;
	private TextView textview26;
	private TextView textview11;
	private TextView textview12;
	private TextView textview27;
	private TextView textview13;
	private WebView webview3;
	private WebView webview1;
	private TextView txt_statusinternet;
	private WebView webview2;
	private TextView textview16;
	private TextView textview17;
	private TextView txt_hpsuga;
	private TextView textview19;
	private TextView textview20;
	private TextView txt_hpmemod;
	private TextView textview30;
	private TextView textview31;
	private TextView textview32;
	private LinearLayout linear27;
	private TextView txt_liveinfo;
	
	/**
	 * Builder reused for every offline dialog; title, message and button are set again each time
	 * before create().show() builds a new dialog.
	 */
	private AlertDialog.Builder DialogKoneksi;
	/**
	 * Holds only the most recently created tap task; reassigning it does not cancel a task already
	 * handed to _timer.
	 */
	private TimerTask Waktujamnas;
	private ChildEventListener _dbtiinfo_child_listener;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Article texts built in initializeLogic and shown once; nothing later changes them.
	 */
	private String artikel_jamnas = "";
	private String artikel_jamnas2 = "";
	private String artikel_jamnas3 = "";
	private String artikel_jamnas4 = "";
	/**
	 * Banner text last read from info01/ket, or "" when that node holds no value.
	 */
	private String TampilkanInfo = "";
	/**
	 * Rebuilt as a new list on every database read rather than cleared, so each read replaces the
	 * previous snapshot of dbti/info's children.
	 */
	private ArrayList<HashMap<String, Object>> MapListTIinfo = new ArrayList<>();
	private ObjectAnimator Animasijamnas = new ObjectAnimator();
	private ObjectAnimator Animasijamnas2 = new ObjectAnimator();
	private Intent Ikoneksi = new Intent();
	/**
	 * Shared by the three contact handlers; each sets both action and data before startActivity,
	 * so no value carries over from an earlier tap.
	 */
	private Intent Itlp = new Intent();
	private ObjectAnimator Ainfo = new ObjectAnimator();
	/**
	 * Both the child listener and the one-off reads target this same node, dbti/info.
	 */
	private DatabaseReference dbtiinfo = _firebase.getReference("dbti/info");
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must come before initialize, because findViewById returns null for views
		// that are not yet inflated. initialize must come before initializeLogic, because the
		// logic uses the bound fields and needs webview1's client attached before its first load.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.jamnas);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		button1 = (Button) findViewById(R.id.button1);
		bg = (LinearLayout) findViewById(R.id.bg);
		layar_footnote = (LinearLayout) findViewById(R.id.layar_footnote);
		textview1 = (TextView) findViewById(R.id.textview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		body_scroll = (LinearLayout) findViewById(R.id.body_scroll);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		isi_scroll = (LinearLayout) findViewById(R.id.isi_scroll);
		body_artikel1 = (LinearLayout) findViewById(R.id.body_artikel1);
		body_web = (LinearLayout) findViewById(R.id.body_web);
		txt_isiartikel2 = (TextView) findViewById(R.id.txt_isiartikel2);
		txt_tglregjamnas = (TextView) findViewById(R.id.txt_tglregjamnas);
		textview5 = (TextView) findViewById(R.id.textview5);
		textview15 = (TextView) findViewById(R.id.textview15);
		layar_hpsuga = (LinearLayout) findViewById(R.id.layar_hpsuga);
		layar_hpmemod = (LinearLayout) findViewById(R.id.layar_hpmemod);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		textview28 = (TextView) findViewById(R.id.textview28);
		txt_isiartikel3 = (TextView) findViewById(R.id.txt_isiartikel3);
		layar_hpjumar = (LinearLayout) findViewById(R.id.layar_hpjumar);
		txt_isiartikel4 = (TextView) findViewById(R.id.txt_isiartikel4);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		txt_isiartikel1 = (TextView) findViewById(R.id.txt_isiartikel1);
		textview22 = (TextView) findViewById(R.id.textview22);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear12 = (LinearLayout) findViewById(R.id.linear12);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview24 = (TextView) findViewById(R.id.textview24);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview8 = (TextView) findViewById(R.id.textview8);
		textview25 = (TextView) findViewById(R.id.textview25);
		txt_tgljamnas = (TextView) findViewById(R.id.txt_tgljamnas);
		textview10 = (TextView) findViewById(R.id.textview10);
		textview26 = (TextView) findViewById(R.id.textview26);
		textview11 = (TextView) findViewById(R.id.textview11);
		textview12 = (TextView) findViewById(R.id.textview12);
		textview27 = (TextView) findViewById(R.id.textview27);
		textview13 = (TextView) findViewById(R.id.textview13);
		webview3 = (WebView) findViewById(R.id.webview3);
		// The three WebViews get the same settings; webview2 uses them to show an embedded player
		// inside its inline page.
		webview3.getSettings().setJavaScriptEnabled(true);
		webview3.getSettings().setSupportZoom(true);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		txt_statusinternet = (TextView) findViewById(R.id.txt_statusinternet);
		webview2 = (WebView) findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		textview16 = (TextView) findViewById(R.id.textview16);
		textview17 = (TextView) findViewById(R.id.textview17);
		txt_hpsuga = (TextView) findViewById(R.id.txt_hpsuga);
		textview19 = (TextView) findViewById(R.id.textview19);
		textview20 = (TextView) findViewById(R.id.textview20);
		txt_hpmemod = (TextView) findViewById(R.id.txt_hpmemod);
		textview30 = (TextView) findViewById(R.id.textview30);
		textview31 = (TextView) findViewById(R.id.textview31);
		textview32 = (TextView) findViewById(R.id.textview32);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		txt_liveinfo = (TextView) findViewById(R.id.txt_liveinfo);
		DialogKoneksi = new AlertDialog.Builder(this);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Tap feedback: the row turns red at once, and the dial Intent only starts when the 100 ms
		// task runs, so the highlight is visible before the dialer covers the screen.
		layar_hpsuga.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				layar_hpsuga.setBackgroundColor(0xFFF44336);
				Waktujamnas = new TimerTask() {
					@Override
					public void run() {
						// TimerTask.run executes on the Timer's background thread, so the view
						// change and startActivity are posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								layar_hpsuga.setBackgroundColor(Color.TRANSPARENT);
								Itlp.setAction(Intent.ACTION_DIAL);
								Itlp.setData(Uri.parse("tel:080000000001"));
								startActivity(Itlp);
							}
						});
					}
				};
				// Delay in milliseconds; two quick taps queue two tasks, and each opens its own
				// dialer Intent.
				_timer.schedule(Waktujamnas, 100);
			}
		});
		
		layar_hpmemod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				layar_hpmemod.setBackgroundColor(0xFFF44336);
				Waktujamnas = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								layar_hpmemod.setBackgroundColor(Color.TRANSPARENT);
								Itlp.setAction(Intent.ACTION_DIAL);
								Itlp.setData(Uri.parse("tel:080000000002"));
								startActivity(Itlp);
							}
						});
					}
				};
				_timer.schedule(Waktujamnas, 100);
			}
		});
		
		layar_hpjumar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				layar_hpjumar.setBackgroundColor(0xFFF44336);
				Waktujamnas = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								layar_hpjumar.setBackgroundColor(Color.TRANSPARENT);
								// This row sends ACTION_VIEW with the tel: URI, while the other
								// two rows send ACTION_DIAL.
								Itlp.setAction(Intent.ACTION_VIEW);
								Itlp.setData(Uri.parse("tel:080000000003"));
								startActivity(Itlp);
							}
						});
					}
				};
				_timer.schedule(Waktujamnas, 100);
			}
		});
		
		// Starts the connectivity check for webview3; the result is handled in its onPageFinished,
		// not here.
		textview13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview13.setBackgroundColor(0xFFF44336);
				Waktujamnas = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								textview13.setBackgroundColor(Color.TRANSPARENT);
								// webview3 stays GONE; it loads the page only so that its final
								// URL can be inspected.
								webview3.loadUrl("http://google.com");
							}
						});
					}
				};
				_timer.schedule(Waktujamnas, 100);
			}
		});
		
		webview3.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			public void onPageFinished(WebView _param1, String _param2) {
				// the page stays on plain http:// only when no redirect happened, i.e. offline
				if (webview3.getUrl().contains("http://")) {
					DialogKoneksi.setTitle("Koneksi internet");
					DialogKoneksi.setMessage("Saat ini anda tidak terhubung ke internet");
					DialogKoneksi.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							finish();
						}
					});
					DialogKoneksi.create().show();
				}
				else {
					// Opens the link in an external handler, then closes this activity, so going
					// back from that app skips this screen.
					Ikoneksi.setAction(Intent.ACTION_VIEW);
					Ikoneksi.setData(Uri.parse("https://maps.google.com/?cid=8273656085639109981"));
					startActivity(Ikoneksi);
					finish();
				}
				super.onPageFinished(_param1, _param2);
			}
		});
		
		webview1.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			public void onPageFinished(WebView _param1, String _param2) {
				if (webview1.getUrl().contains("http://")) {
					// Offline: only the status text appears; webview1 and webview2 stay GONE.
					txt_statusinternet.setVisibility(View.VISIBLE);
					txt_statusinternet.setText("Konten ini membutuhkan akses internet\nSaat ini anda tidak terhubung ke internet");
				}
				else {
					txt_statusinternet.setVisibility(View.GONE);
					// webview2 starts GONE in initializeLogic and becomes visible only on this
					// online path.
					webview2.setVisibility(View.VISIBLE);
					// The iframe markup is passed inline as a data: URL. "&amp;" is the HTML
					// escape for the '&' between the query parameters.
					webview2.loadUrl("data:text/html, <iframe width=\"311\" height=\"175\" src=\"https://www.youtube.com/embed/rnCPUyYC83Q?rel=0&amp;controls=0&amp;showinfo=0\" frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe>");
				}
				super.onPageFinished(_param1, _param2);
			}
		});
		
		// Attaching a WebViewClient, even one that only calls super, keeps link loads inside
		// webview2 instead of handing them to an external browser.
		webview2.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
			}
		});
		
		// onChildAdded runs once for each child already under dbti/info when the listener is
		// attached, and again for each child added later. Each call triggers a full single-value
		// read of the whole node, so with three existing children the banner is set three times at
		// startup. Changes to or removal of an existing child do not refresh the banner.
		_dbtiinfo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				dbtiinfo.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// Firebase delivers these callbacks on the main thread, so the fields and
						// txt_liveinfo can be touched directly.
						MapListTIinfo = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							// If one child cannot be converted to a map, the exception ends the
							// loop and the list keeps only the children read before it. The banner
							// update below still runs.
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								MapListTIinfo.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// The banner text comes straight from info01/ket, not from MapListTIinfo.
						// Where that node is absent the banner is left empty.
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
		// Registered last, after all views are bound, because the first onChildAdded can touch
		// txt_liveinfo.
		dbtiinfo.addChildEventListener(_dbtiinfo_child_listener);
	}
	
	private void initializeLogic() {
		// Starts the webview1 probe; the view is hidden on the next line but still loads and
		// reports to its client.
		webview1.loadUrl("http://google.com");
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
		webview3.setVisibility(View.GONE);
		txt_statusinternet.setVisibility(View.GONE);
		artikel_jamnas = "BRAVO TIMOR INDONESIA!!!\nPerhelatan akbar Jambore Nasional Timor Indonesia ke 7 akan segera digelar.\nKota Malang ditunjuk sebagai tuan rumah event 2 tahunan ini. Mengambil tema \"MOBIL TIMOR MENOLAK PUNAH\", MTC Jat-Li siap menyambut dulur2 pecinta dan pemilik mobil Timor se Indonesia untuk hadir dan meramaikan perhelatan akbar ini.";
		txt_isiartikel1.setText(artikel_jamnas);
		artikel_jamnas2 = "Besar harapan kami agar dulur2 club Timor se Indonesia bisa hadir dan meramaikan acara ini. \n\n\u2022 Register : 150K/member (1 Kaos, 1 stiker,  1 Merchandise, 1 Snack siang, 1 Makan malam)\nUntuk yg membawa pasangan/non member maupun putra putri,  tidak dipungut biaya register. Panitia sudah menyediakan stan kuliner yang bisa dibeli divenue. \n\u2022" +" Hotel dan penginapan harga 200K-500K\nOpen register : ";
		txt_isiartikel2.setText(artikel_jamnas2);
		artikel_jamnas3 = "Peserta :\n1. Peserta timor auto contest perwakilan satu chapter ( club ),satu unit.\nKuota pertama  kita buka 50 kuota,jika dalam bulan desember kuota masih ada,kita buka utk all peserta ( satu chapter lebih dari 1 peserta).\n2. Untuk peserta carlimbo,tidak di batasi.\n3. Peserta kontes wajib melunasi biaya register sebesar Rp.200.000 per unit.\n4. Peserta wajib menyerahkan nopol kendaraan,dan d lampiri foto unit yg akan d konteskan.\nContact person : ";
		txt_isiartikel3.setText(artikel_jamnas3);
		artikel_jamnas4 = "Pendaftaran :\nBiaya pendaftaran :\nTimor Auto contest Rp. 200.000\nCarlimbo Rp.200.000/ unit.\n\nOpen register : \nStart from : 1 Agustus - 1 Desember 2018\nRegister bisa di transfer ke \nBCA 0000000000 an NAMA PEMILIK\nLoading kontes:\nKontestan akan di berikan waktu untuk loading hari sabtu tgl 9 maret 2019 jam 08:00 am sampai jam 12:00 am.\n\nKategory konteskan :\n1. Best ori \n2. Best interior\n3. Best engine\n4. Best wheels\n5. Best audio\n6. Best paint and body art.\n7. Best street racing\n8. Best elegant.\n9. Best fitment/stance/hellaflush\n10. Best extrim modification\n11. Best body kit\n12. Best cutting sticker\n13. Best road scrapper " +"\n14. Best rally mode\n15. Best drag mode\n16. The king nomine\n17. The king\n\n\u200c" +"Utk kategori carlimbo :\nKetentuan sbb :\n1. Unit harus timor pabrikan/gk ada yang di rubah dr bentuk fisik/ body.\n2. Minimal memakai velg dgn ukuran ring 15 dan harus velg racing ( tdk d perkenan kan menggunakan velg bahan kaleng ).\n3. Ukuran tekanan ban minimal 30*.\n4. Tidak di perkenankan merusak/merubah bentuk atap/cabin mobil.\n5. Jumlah penumpang tidak lebih dari 5 orang.\n6. Tidak di perkenankan menggunakan air suspension.\n7. Unit harus bisa jalan tanpa di dorong dari garis start hingga garis finish.\n8. Semua peserta harus tunduk dan mentaati semua aturan di atas.\n\u200c";
		txt_isiartikel4.setText(artikel_jamnas4);
		// Rocks the label between 0 and 5 degrees: each 1200 ms leg runs forward, REVERSE plays it
		// back, and INFINITE repeats it, so one full swing takes 2400 ms.
		Animasijamnas.setTarget(txt_tglregjamnas);
		Animasijamnas.setPropertyName("rotation");
		Animasijamnas.setFloatValues(0, 5);
		Animasijamnas.setDuration(1200);
		Animasijamnas.setRepeatMode(ObjectAnimator.REVERSE);
		Animasijamnas.setInterpolator(new LinearInterpolator());
		Animasijamnas.setRepeatCount(ObjectAnimator.INFINITE);
		Animasijamnas.start();
		// Fades the label from invisible to opaque and back in the same 2400 ms cycle.
		Animasijamnas2.setTarget(txt_tgljamnas);
		Animasijamnas2.setPropertyName("alpha");
		Animasijamnas2.setFloatValues(0, 1);
		Animasijamnas2.setDuration(1200);
		Animasijamnas2.setRepeatMode(ObjectAnimator.REVERSE);
		Animasijamnas2.setInterpolator(new LinearInterpolator());
		Animasijamnas2.setRepeatCount(ObjectAnimator.INFINITE);
		Animasijamnas2.start();
		// One-off read at startup that does the same work as the child listener's read; it also
		// runs when dbti/info has no children and onChildAdded never fires.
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
				// A missing info01/ket gives a null value, which is turned into "" so the banner
				// shows nothing.
				final Object _ket = _dataSnapshot.child("info01").child("ket").getValue();
				TampilkanInfo = _ket == null ? "" : _ket.toString();
				txt_liveinfo.setText(TampilkanInfo);
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
		// Marquee for the banner: translationX runs from +h to -h, where h is the value returned
		// by getDisplayHeightPixels. With h = 1920 it covers 3840 px in 25000 ms, about 153.6 px
		// per second. RESTART then jumps it back to +h.
		Ainfo.setTarget(txt_liveinfo);
		Ainfo.setPropertyName("translationX");
		Ainfo.setFloatValues(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()), -SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
		Ainfo.setDuration(25000);
		Ainfo.setRepeatMode(ObjectAnimator.RESTART);
		Ainfo.setInterpolator(new LinearInterpolator());
		Ainfo.setRepeatCount(ObjectAnimator.INFINITE);
		Ainfo.start();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Ends the activity directly, without the superclass handling.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the child listener is removed; the single-value reads detach on their own after
		// firing once. Cancelling the INFINITE animators stops them from holding the views after
		// the screen is gone.
		dbtiinfo.removeEventListener(_dbtiinfo_child_listener);
		Animasijamnas.cancel();
		Animasijamnas2.cancel();
		Ainfo.cancel();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window the view is attached to, not the whole screen.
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
		// Both bounds are inclusive: for min 3 and max 5, nextInt(3) gives 0 to 2 and adding 3
		// gives 3 to 5. Random.nextInt throws IllegalArgumentException when max - min + 1 is zero
		// or negative, which happens when max < min or the subtraction overflows.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The ListView must be in a choice mode that records checks. The array can hold positions
		// that were checked and later unchecked with a false value, so only entries whose value is
		// true are copied.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the screen density: 16 dp at density 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Current width in pixels, which changes with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
