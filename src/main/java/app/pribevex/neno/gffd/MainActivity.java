/*
 * Hosts the app's single-activity navigation. It inflates the drawer layout, sets up a
 * NavController over the fragment destinations, and reacts to values fragments post through a
 * shared ViewModel: a selected member, string commands, and join results. The drawer header
 * switches between member and guest views based on the global login flag. Banners are fetched on a
 * background thread and passed to Glide targets that fill the banner area. A network callback,
 * registered in onCreate and unregistered in onDestroy, shows a blocking dialog that closes the
 * activity when connectivity is lost.
 */
package app.pribevex.neno.gffd;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.pribevex.neno.gffd.databinding.ActivityMainBinding;
import app.pribevex.neno.gffd.fragment.SharedViewModel;
import app.pribevex.neno.gffd.tools.BackPressCloseHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    ActivityMainBinding binding;
    NavController navController;
    SharedPreferences sharePref;
    /**
     * The handler is created while the activity is constructed on the main thread, so it posts to
     * the main looper; getBanner uses it to return to the UI thread.
     */
    Handler handler = new Handler();
    private BackPressCloseHandler backPressCloseHandler;
    ConnectivityManager connectivityManager;
    public HttpConnect httpConnect = new HttpConnect();
    /**
     * Kept in a field so onDestroy can unregister the same callback instance.
     */
    ConnectivityManager.NetworkCallback networkCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The banner targets read views through binding, so it must be set before any getBanner
        // call.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharePref = PreferenceManager.getDefaultSharedPreferences(this);
        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_launcher);

        getSupportActionBar().setDisplayShowTitleEnabled(false); // 앱명 비표출

        // Every destination listed here counts as top-level, so none shows an Up arrow; because
        // the drawer layout is set, the home button opens the drawer instead.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_list, R.id.nav_payment, R.id.nav_notice, R.id.nav_cs, R.id.nav_meminfo
                ,R.id.nav_login, R.id.nav_signin, R.id.nav_myinfo, R.id.nav_findpwd
                , R.id.nav_changepwd, R.id.nav_signout, R.id.nav_injunganother, R.id.nav_webad)
                .setDrawerLayout(binding.drawerLayout)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // This listener replaces the one installed by setupWithNavController, so only the four ids
        // below navigate. Payment and cs require ApplicationGlobal.isLogin; otherwise an alert
        // appears, and dismissing it moves to login. Returning false leaves the tapped item
        // unchecked, and the drawer closes after any item.
        binding.navView.setNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case R.id.nav_list:
                    navController.navigate(R.id.nav_list);
                    break;

                case R.id.nav_payment:
                    if(ApplicationGlobal.isLogin) {
                        navController.navigate(R.id.nav_payment);
                    } else {
                        justAlertDialog("로그인 후에 이용하여 주세요.", R.id.nav_login);
                    }
                    break;

                case R.id.nav_notice:
                    navController.navigate(R.id.nav_notice);
                    break;

                case R.id.nav_cs:
                    if(ApplicationGlobal.isLogin) {
                        navController.navigate(R.id.nav_cs);
                    } else {
                        justAlertDialog("로그인 후에 이용하여 주세요.", R.id.nav_login);
                    }
                    break;
            }

            binding.drawerLayout.closeDrawer(GravityCompat.START); //좌측 메뉴 접기
            return false;
        });

        // Scoped to this activity, so fragments that get the model from it share these LiveData
        // streams.
        SharedViewModel model = new ViewModelProvider(this).get(SharedViewModel.class);

        // The selected member's idx becomes the idx argument of the member-info destination. A
        // member without idx only prints the error and does not navigate.
        model.getMember().observe(this, member -> {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("idx",member.getString("idx"));
                navController.navigate(R.id.nav_meminfo, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Each string maps to one action. loginok and signinok also swap the drawer header to the
        // member view. goback navigates up, and each BANNER value starts a fetch of that banner
        // type. An unmatched string does nothing.
        model.getMainControl().observe(this, d -> {
            if(d.equals("gosignin")) {
                navController.navigate(R.id.nav_signin);
            }
            else if(d.equals("gologin")) {
                navController.navigate(R.id.nav_login);
            }
            else if(d.equals("loginok")) {
                navController.navigate(R.id.nav_list);
                binding.navView.getHeaderView(0).findViewById(R.id.header_mem).setVisibility(View.VISIBLE);
                binding.navView.getHeaderView(0).findViewById(R.id.header_nomem).setVisibility(View.GONE);
            }
            else if(d.equals("gofindpwd")) {
                navController.navigate(R.id.nav_findpwd);
            }
            else if(d.equals("gochangepwd")) {
                navController.navigate(R.id.nav_changepwd);
            }
            else if(d.equals("gosignout")) {
                navController.navigate(R.id.nav_signout);
            }
            else if(d.equals("goback")) {
                navController.navigateUp();
            }
            else if(d.equals("goinjung")) {
                navController.navigate(R.id.nav_injunganother);
            }
            else if(d.equals("gocs")) {
                navController.navigate(R.id.nav_cs);
            }
            else if(d.equals("signinok")) {
                navController.navigate(R.id.nav_list);
                binding.navView.getHeaderView(0).findViewById(R.id.header_mem).setVisibility(View.VISIBLE);
                binding.navView.getHeaderView(0).findViewById(R.id.header_nomem).setVisibility(View.GONE);
            }
            else if(d.equals("gopay")) {
                navController.navigate(R.id.nav_payment);
            }
            else if(d.equals("goad")) {
                navController.navigate(R.id.nav_webad);
            }
            else if(d.equals("golist")) {
                navController.navigate(R.id.nav_list);
            }
            else if(d.equals("BANNERLIST")){
               getBanner("BANNERLIST");
            }
            else if(d.equals("BANNERLISTMEMBERLOGIN")){
                getBanner("BANNERLISTMEMBERLOGIN");
            }
            else if(d.equals("BANNERLISTMEMBERJOIN")){
                getBanner("BANNERLISTMEMBERJOIN");
            }
            else if(d.equals("BANNERLISTMEMBERPASS")){
                getBanner("BANNERLISTMEMBERPASS");
            }
        });

        // A null value is ignored. Otherwise all three fields must exist, or nothing navigates;
        // they are passed under the same keys as arguments to the sign-in destination.
        model.getJoinControl().observe(this, m -> {
            if(m != null){
                try {
                    String rslt_cd = m.getString("RSLT_CD");
                    String tx_seq_no = m.getString("TX_SEQ_NO");
                    String tel_no = m.getString("TEL_NO");

                    Bundle bundle = new Bundle();
                    bundle.putString("RSLT_CD", rslt_cd);
                    bundle.putString("TX_SEQ_NO", tx_seq_no);
                    bundle.putString("TEL_NO", tel_no);

                    navController.navigate(R.id.nav_signin, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        FloatingActionButton totop = findViewById(R.id.totop);
        totop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the command up through the ViewModel instead of scrolling here, leaving
                // the action to whoever observes it.
                model.setContorl("up");
            }
        });

        FloatingActionButton tomenu = findViewById(R.id.tomenu);
        tomenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        FloatingActionButton toquite = findViewById(R.id.toquite);
        toquite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAlertDialog();
            }
        });

        ImageView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.nav_list);
            }
        });

        TextView drawerclose = binding.navView.getHeaderView(0).findViewById(R.id.nav_drawer_close);
        drawerclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        TextView drawerlogin = binding.navView.getHeaderView(0).findViewById(R.id.header_login);
        drawerlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.nav_login);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        TextView drawersignin = binding.navView.getHeaderView(0).findViewById(R.id.header_signin);
        drawersignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.nav_signin);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        TextView drawermyinfo = binding.navView.getHeaderView(0).findViewById(R.id.header_myinfo);
        drawermyinfo.setOnClickListener(view -> {
            navController.navigate(R.id.nav_myinfo);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        });

        TextView drawerlogout = binding.navView.getHeaderView(0).findViewById(R.id.header_logout);
        drawerlogout.setOnClickListener(view -> {
            // Logout clears the global login state and the member header before showing the alert;
            // dismissing the alert moves to login.
            ApplicationGlobal.isLogin = false;
            ApplicationGlobal.useridx ="";
            binding.navView.getHeaderView(0).findViewById(R.id.header_mem).setVisibility(View.GONE);
            binding.navView.getHeaderView(0).findViewById(R.id.header_nomem).setVisibility(View.VISIBLE);
            justAlertDialog("로그아웃 되었습니다.", R.id.nav_login);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Restores the member header when the activity is recreated with the flag still set, for
        // example after rotation, since onDestroy keeps the flag during configuration changes.
        if(ApplicationGlobal.isLogin) {
            binding.navView.getHeaderView(0).findViewById(R.id.header_mem).setVisibility(View.VISIBLE);
            binding.navView.getHeaderView(0).findViewById(R.id.header_nomem).setVisibility(View.GONE);
        }

        // These callbacks run off the main thread. onAvailable only logs, while onLost hops to the
        // UI thread and skips the dialog once the activity is finishing or destroyed.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                Log.e("networkstate", "available");
            }

            @Override
            public void onLost(@NonNull Network network) {
                Log.e("networkstate", "unavailable");
                // 이 콜백은 메인 쓰레드가 아닌 곳에서 불리므로 다이얼로그는 메인 쓰레드에서 띄운다.
                runOnUiThread(() -> {
                    if (!isFinishing() && !isDestroyed()) disconnectDialog();
                });
            }
        };


        // API 24 and above tracks the system default network; older versions watch networks that
        // have internet capability instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            NetworkRequest request = builder
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();

            connectivityManager.registerNetworkCallback(request,networkCallback);
        }

        // onKeyDown routes back presses to this handler.
        backPressCloseHandler = new BackPressCloseHandler(this);
    }

    public void getBanner(String type){
        // The network request and JSON parsing run on this thread. Views and Glide are touched
        // only inside runnables posted to the main-thread handler.
        Thread bannerThread = new Thread(() -> {
            String resp = httpConnect.getBanner(type);

            try {
                JSONObject result = new JSONObject(resp);

                // Only success equal to ok shows a banner, and any other value hides the banner
                // area. A malformed response or a missing field is only printed, and the banner
                // stays as it was.
                if(result.getString("success").equals("ok")) {

                    String imgURL = result.getString("bannerimg");
                    String bannerType = result.getString("bannertype");
                    String bannerUrl = result.getString("bannerurl");

                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    // The URL's extension chooses the decoder: a URL ending in a.gif gives gif and
                    // uses the animated target, while a.png gives png and goes to the bitmap
                    // target, as does any other result.
                    String ext = MimeTypeMap.getFileExtensionFromUrl(imgURL);
                    String name = mime.getMimeTypeFromExtension(ext);

                    handler.post(() -> {
                        // 액티비티가 닫힌 뒤 도착한 응답은 그리지 않는다.
                        if (isDestroyed()) return;
                        if(ext.equals("gif")){
                            // Glide.with(this) ties the request to this activity's lifecycle.
                            Glide.with(this)
                                    .asGif()
                                    .load(Uri.parse(imgURL))
                                    .into(new BannerGifTarget(this, bannerType, bannerUrl));
                        } else {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(Uri.parse(imgURL))
                                    .into(new BannerImageTarget(this, bannerType, bannerUrl));
                        }

                    });

                }
                else {
                    handler.post(() -> {
                        binding.appBar.contentInclude.contentBanner.setVisibility(View.GONE);
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        bannerThread.setDaemon(true);
        bannerThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and handed to BackPressCloseHandler instead of the default
                // handling; the menu key is consumed and ignored.
                backPressCloseHandler.onBackPressed();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no options menu items appear.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Because the drawer is configured, Up on a top-level destination opens the drawer;
        // elsewhere it pops the back stack, and the superclass handles any case NavigationUI does
        // not.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public void closeAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("종료")
                .setMessage("앱을 종료 하시겠습니까?")
                .setPositiveButton("예", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button finishes the activity; the negative button just
                        // closes the dialog.
                        finish();
                    }
                })
                .setNegativeButton("아니오", null);
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Navigation happens on dismiss, so tapping the button, pressing back, or touching outside all
     * lead to movePage.
     */
    public void justAlertDialog(String msg, int movePage) {
        new android.app.AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("확인",((di,w) -> {
                }))
                .setOnDismissListener((d) ->  {
                    navController.navigate(movePage);
                })
                .show();
    }

    public void disconnectDialog() {
        // Not cancelable, so back and outside touches do not close it; the button dismisses it,
        // and the dismissal finishes the activity.
        new android.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("인터넷 연결을 확인하고 다시 사용해 주세요.")
                .setPositiveButton("확인",((di,w) -> {
                }))
                .setOnDismissListener((d) ->  {
                    finish();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Login state is cleared when this activity is destroyed, but not when it is only being
        // recreated for a configuration change such as rotation.
        if (!isChangingConfigurations()) {
            ApplicationGlobal.isLogin = false;
            ApplicationGlobal.useridx = "";
        }
        try {
            // Unregistering a callback that is not registered throws IllegalArgumentException;
            // this and any other exception is ignored so teardown continues.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }catch (Exception e){
        }


    }
}
