/*
 * Drives the home screen of the app: after binding its views, it starts several Retrofit calls
 * whose callbacks fill the market results list, two bet-type lists, the wallet balance, the
 * contact and news text, and decide which drawer rows are shown. The drawer flags come from the
 * nav call, where a value of "1" hides a section. The admin info call supplies the contact number
 * that the withdraw, deposit, mail and call controls use when tapped. Shared state lives in fields
 * set by bindViews and in a Session built there, so bindViews must run before any call; back must
 * be pressed twice within two seconds to leave.
 */
package com.obdatra.online_matka.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.skhugh.simplepulltorefresh.PullToRefreshLayout;
import com.skhugh.simplepulltorefresh.PullToRefreshListener;
import com.obdatra.online_matka.Activity.ExtraPages.GameRates;
import com.obdatra.online_matka.Activity.ExtraPages.HowToPlay;
import com.obdatra.online_matka.Activity.ExtraPages.PrivacyPolicy;
import com.obdatra.online_matka.Activity.ExtraPages.RulesActivity;
import com.obdatra.online_matka.Adapters.BatTypeHomeAdapter;
import com.obdatra.online_matka.Adapters.MarketResultAdapter;
import com.obdatra.online_matka.Adapters.NaviAdapter;
import com.obdatra.online_matka.MVC.BatTypeModel.BatTypeData;
import com.obdatra.online_matka.MVC.BatTypeModel.BatTypeModel;
import com.obdatra.online_matka.MVC.GetAdminInfo.GetAdminInfoModel;
import com.obdatra.online_matka.MVC.GetMarketResult.MarketResultModel;
import com.obdatra.online_matka.MVC.GetuserBal.UserBalModel;
import com.obdatra.online_matka.MVC.NavData.NavData;
import com.obdatra.online_matka.MVC.NavData.NavDataModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the drawer item listener only to close the drawer; the drawer rows are separate
 * layouts with their own click listeners, set in nav_resp and getAdminInfo.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ImageView callme, whats;
    LinearLayout myHome;
    RecyclerView marketResult, rec_bet_type_home;
    RecyclerView navi;
    Session session;
    /**
     * These rows start with their layout visibility and get their visibility and most tap actions
     * only once a nav or admin info call succeeds.
     */
    LinearLayout profile, privacy_policy, noticeBoard, my_transation, my_wallt, my_wall;
    LinearLayout my_history;
    TextView mail;

    LinearLayout logout;

    LinearLayout share;

    CircleImageView nav_profile;
    LinearLayout fund_req, kyc;
    LinearLayout withdraw_coins;
    LinearLayout jodichart;
    LinearLayout panelchart, howtoplay, gameRates;
    LinearLayout faq;
    LinearLayout rules;

    TextView funtext, gameRat;
    /**
     * Tag for the token log lines written by getNotificationService.
     */
    private String TAG = "TOKEN";
    PullToRefreshLayout pull_refress_layout;
    ImageView refress;
    TextView textView_fun, nav_bal, bal;
    /**
     * Last balance returned by loadUserBalance, already trimmed; the same text is shown in both
     * bal and nav_bal.
     */
    String myBal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws, so this order must hold.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // bindViews must run first: it creates the session and binds every view that the later calls
        // and their callbacks read.
        bindViews();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // These calls are asynchronous and Retrofit delivers their callbacks on the main thread
        // after onCreate returns, so the views bound in bindViews are set by then.
        getNav();
        loadMarketResults();
        getBatType();
        loadUserBalance();

        setSupportActionBar(toolbar);
        // Fills rec_bet_type_home, while getBatType above fills navi from the same endpoint with a
        // different adapter.
        getBatType_home();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's icon to the drawer; syncState sets the icon to match
        // whether the drawer is open right now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Fetches the section flags. On an HTTP success whose success field is "1", it first stores
     * the play option in the session and then applies the flags to the views. Any other result or
     * a failure leaves the views as they were. It runs from onCreate, from the refresh icon and
     * again after each successful market results load.
     */
    private void getNav() {
        Call<NavDataModel> call = RestClientMain.getApiServices().nav();
        call.enqueue(new Callback<NavDataModel>() {
            @Override
            public void onResponse(Call<NavDataModel> call, Response<NavDataModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        session.setIsPlayAvailable(response.body().getNavData().getPlayOption());
                        nav_resp(response.body().getNavData());

                    }
                }
            }

            // Failures are ignored, so the drawer keeps whatever visibility it had.
            @Override
            public void onFailure(Call<NavDataModel> call, Throwable t) {

            }
        });
    }

    /**
     * Applies each flag: a value of "1", in any case, hides the section, and any other value shows
     * it. For example, getWalletSection "1" hides both my_wall and my_wallt, while "0" makes both
     * visible. It also sets click listeners; setOnClickListener replaces the earlier one, so
     * repeated calls do not stack listeners. A null flag makes equalsIgnoreCase throw here.
     */
    private void nav_resp(NavData navData) {

        //profile from nav on off

        if (navData.getProfile().equalsIgnoreCase("1")) {
            nav_profile.setVisibility(View.GONE);
            profile.setVisibility(View.GONE);

        } else {
            nav_profile.setVisibility(View.VISIBLE);
            profile.setVisibility(View.VISIBLE);
        }

        //withdraw coins

        if (navData.getWithdrawByWh().equalsIgnoreCase("1")) {
            withdraw_coins.setVisibility(View.GONE);
        } else {
            withdraw_coins.setVisibility(View.VISIBLE);
        }

        nav_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        // My wallet

        if (navData.getWalletSection().equalsIgnoreCase("1")) {
            my_wall.setVisibility(View.GONE);
            my_wallt.setVisibility(View.GONE);
        } else {
            my_wall.setVisibility(View.VISIBLE);
            my_wallt.setVisibility(View.VISIBLE);
        }

        my_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, RedeemPointsActivity.class);
                startActivity(intent);
            }
        });

        // Add Funds   fund_req

        if (navData.getDeposit().equalsIgnoreCase("1")) {

            fund_req.setVisibility(View.GONE);
        } else {

            fund_req.setVisibility(View.VISIBLE);
        }

        // My KYC

        if (navData.getMyKyc().equalsIgnoreCase("1")) {
            kyc.setVisibility(View.GONE);
        } else {
            kyc.setVisibility(View.VISIBLE);
        }

        kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, KycActivity.class);
                startActivity(intent);
            }
        });

        // How to play

        if (navData.getHowToPlay().equalsIgnoreCase("1")) {
            howtoplay.setVisibility(View.GONE);
        } else {
            howtoplay.setVisibility(View.VISIBLE);
        }

        howtoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, HowToPlay.class);
                startActivity(intent);
            }
        });


        // Game rates

        if (navData.getGameRate().equalsIgnoreCase("1")) {
            gameRates.setVisibility(View.GONE);
            gameRat.setVisibility(View.GONE);
        } else {
            gameRates.setVisibility(View.VISIBLE);
            gameRat.setVisibility(View.VISIBLE);
        }

        gameRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GameRates.class);
                startActivity(intent);
            }
        });

        gameRat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GameRates.class);
                startActivity(intent);
            }
        });

        // Privacy Policy

        if (navData.getPrivacyPolicy().equalsIgnoreCase("1")) {
            privacy_policy.setVisibility(View.GONE);
        } else {
            privacy_policy.setVisibility(View.VISIBLE);
        }

        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PrivacyPolicy.class);
                startActivity(intent);
            }
        });

        // Game  Rules

        if (navData.getGameRules().equalsIgnoreCase("1")) {
            rules.setVisibility(View.GONE);
        } else {
            rules.setVisibility(View.VISIBLE);
        }

        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });
        // Like the other rows wired in this method, profile has no tap action until the first
        // successful nav call reaches here.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });

        // Game History

        if (navData.getHistory().equalsIgnoreCase("1")) {
            my_history.setVisibility(View.GONE);
        } else {
            my_history.setVisibility(View.VISIBLE);
        }

        my_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, History.class));
            }
        });

        // My Transaction

        if (navData.getTransaction().equalsIgnoreCase("1")) {
            my_transation.setVisibility(View.GONE);
        } else {
            my_transation.setVisibility(View.VISIBLE);
        }
        my_transation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, TranjectionHistory.class));
            }
        });
        // Starts a new instance of this activity on top of the current one, which runs the whole
        // load again.
        myHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MainActivity.class));
            }
        });
        // The two chart rows open the chart market list and differ only in the "VAL" extra.
        jodichart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MarketNameForChart.class).putExtra("VAL", "2"));
            }
        });

        panelchart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MarketNameForChart.class).putExtra("VAL", "1"));
            }
        });
    }


    /**
     * Creates the session, starts the token fetch and the admin info call, finds every view the
     * rest of the class uses, and attaches the listeners that do not depend on server data. The
     * admin info callback touches views found later in this method. This works because Retrofit on
     * Android delivers callbacks on the main thread, which is busy until onCreate has returned.
     */
    public void bindViews() {
        // The session must exist before loadMarketResults and loadUserBalance read the user id
        // from it.
        session = new Session(this);
        getNotificationService();
        getAdminInfo();

        PullToRefreshLayout pullToRefreshLayout = new PullToRefreshLayout(getApplicationContext());
        marketResult = new RecyclerView(getApplicationContext());
        pullToRefreshLayout.addView(marketResult);

        myHome = findViewById(R.id.id_home);
        profile = findViewById(R.id.my_profile);
        my_history = findViewById(R.id.my_history);
        logout = findViewById(R.id.logOut);
        share = findViewById(R.id.share);
        kyc = findViewById(R.id.my_kyc);
        fund_req = findViewById(R.id.fund);
        jodichart = findViewById(R.id.jodichart);
        panelchart = findViewById(R.id.panelchart);
        howtoplay = findViewById(R.id.howtoplay);
        gameRates = findViewById(R.id.gameRates);
        noticeBoard = findViewById(R.id.noticeBoard);
        privacy_policy = findViewById(R.id.privacy_policy);
        faq = findViewById(R.id.faq);
        rules = findViewById(R.id.ruls);
        withdraw_coins = findViewById(R.id.withdraw_coins);
        my_transation = findViewById(R.id.my_transation);

        my_wallt = findViewById(R.id.my_wallt);
        my_wall = findViewById(R.id.my_wall);
        bal = findViewById(R.id.bal);
        nav_bal = findViewById(R.id.nav_bal);

        gameRat = findViewById(R.id.gameRat);
        nav_profile = findViewById(R.id.profile);

        rec_bet_type_home = findViewById(R.id.rec_bat_type);


        pull_refress_layout = findViewById(R.id.pulltorefresh);
        // Pull-to-refresh reloads only the market results; the refresh icon below reloads more.
        pull_refress_layout.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onStartRefresh(View pullToRefreshLayout) {
                loadMarketResults();
            }
        });

        mail = findViewById(R.id.mail);

        funtext = findViewById(R.id.funtext);
        refress = findViewById(R.id.refress);
        // The refresh icon reloads the results, both bet-type lists, the balance and the drawer flags.
        refress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBatType();

                loadMarketResults();
                getBatType_home();
                loadUserBalance();
                getNav();
                // The toast appears at once, before any of the five calls returns; each call
                // updates its own views whenever its response arrives.
                Toast.makeText(MainActivity.this, "Redressing Page please wait", Toast.LENGTH_SHORT).show();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        marketResult = findViewById(R.id.marketResult);
        navi = findViewById(R.id.battype);
        whats = findViewById(R.id.whts);
        textView_fun = findViewById(R.id.funtext);
        callme = findViewById(R.id.callme);

        // Subscribes this install to the "result" messaging topic; the outcome of the subscription
        // is not checked.
        FirebaseMessaging.getInstance().subscribeToTopic("result")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });

        TextView mUsername = findViewById(R.id.username);
        // The name is shown only when the session has one; otherwise the text from the layout
        // stays.
        if (session.getFirstName() != null)
            mUsername.setText(session.getFirstName());

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });

    }

    /**
     * Clears the session and opens the login screen. NEW_TASK with CLEAR_TASK removes every
     * activity in the task, so back from login cannot return here, and finish ends this one.
     */
    private void logOut() {
        session.resetData();
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first start, so the balance is requested twice
        // then; on return from another screen, it picks up changes made there.
        loadUserBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending flag reset, so the runnable does not run after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * On the first press, the flag is set, a toast is shown and the flag's reset is scheduled
     * after 2000 ms; a second press inside that window calls the default back handling. An open
     * drawer is closed, but the same press still goes through this logic, so one press with the
     * drawer open both closes it and arms the exit.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        mHandler.postDelayed(mRunnable, 2000);
    }

    private boolean doubleBackToExitPressedOnce;
    /**
     * Created when the activity is constructed on the main thread, so it posts to the main looper.
     */
    private Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };

    /**
     * Returning true marks the item as selected; no screen is opened from menu items, and only the
     * drawer is closed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Loads the shake animation from resources and plays it once on the given view.
     */
    public void animateView(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        view.startAnimation(animation);
    }

    public void makeAnim() {
        animateView(callme);
    }

    /**
     * Requests the results for the session's user id. On HTTP success with status exactly
     * "success" (case-sensitive, unlike the balance check), it rebuilds the list with a fresh
     * adapter and layout manager and also triggers getNav. Failures and other statuses leave the
     * previous list showing.
     */
    private void loadMarketResults() {

        Call<MarketResultModel> call = RestClientMain.getApiServices().getResult(session.getUserId());
        call.enqueue(new Callback<MarketResultModel>() {
            @Override
            public void onResponse(Call<MarketResultModel> call, Response<MarketResultModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        // Each successful load re-fetches the nav flags, so at start getNav runs
                        // once from onCreate and once more from here.
                        getNav();
                        MarketResultAdapter marketResultAdapter = new MarketResultAdapter(MainActivity.this, response.body().getData());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
                        marketResult.setLayoutManager(layoutManager);
                        marketResult.setAdapter(marketResultAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<MarketResultModel> call, Throwable t) {
            }
        });
    }

    /**
     * Fills navi from the bet type endpoint; success here is the integer 1, not the string used by
     * getNav. A new adapter replaces the old one on each call, so a refresh shows the fresh list.
     */
    private void getBatType() {
        Call<BatTypeModel> call = RestClientMain.getApiServices().bettype();
        call.enqueue(new Callback<BatTypeModel>() {
            @Override
            public void onResponse(Call<BatTypeModel> call, Response<BatTypeModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        List<BatTypeData> resData = response.body().getData();
                        NaviAdapter naviAdapter = new NaviAdapter(MainActivity.this, resData);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
                        navi.setLayoutManager(layoutManager);
                        navi.setAdapter(naviAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<BatTypeModel> call, Throwable t) {
            }
        });
    }

    /**
     * Same endpoint as getBatType, but it fills the home list with a different adapter.
     */
    private void getBatType_home() {
        Call<BatTypeModel> call = RestClientMain.getApiServices().bettype();
        call.enqueue(new Callback<BatTypeModel>() {
            @Override
            public void onResponse(Call<BatTypeModel> call, Response<BatTypeModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        List<BatTypeData> resData = response.body().getData();
                        BatTypeHomeAdapter batTypeHomeAdapter = new BatTypeHomeAdapter(MainActivity.this, resData);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
                        rec_bet_type_home.setLayoutManager(layoutManager);
                        rec_bet_type_home.setAdapter(batTypeHomeAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<BatTypeModel> call, Throwable t) {
            }
        });
    }


    /**
     * Requests the balance for the session's user id. On HTTP success with status "success" in any
     * case, it writes the trimmed value to the header and drawer views; for example, " 250 " shows
     * as "250". Other results leave the old text.
     */
    private void loadUserBalance() {
        Call<UserBalModel> call = RestClientMain.getApiServices().get_user_bal(session.getUserId());

        call.enqueue(new Callback<UserBalModel>() {
            @Override
            public void onResponse(Call<UserBalModel> call, Response<UserBalModel> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        myBal = response.body().getBalance().trim();
                        bal.setText(myBal);
                        nav_bal.setText(myBal);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<UserBalModel> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Shares a plain-text invite naming the app and pointing to its store listing through the
     * system chooser. The subject carries the message, and the text repeats it after the app name
     * on its own line.
     */
    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String appName = getResources().getString(R.string.app_name);
        String shareMessage = "Play " + appName + " app and win exiting prizes \n" + "For Download click on link\nhttps://play.google.com/store/apps/details?id=com.obdatra.online_matka";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + "\n" + shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    /**
     * Turns on messaging auto-init and fetches the instance ID asynchronously. A failure is logged
     * with its exception, and on success only the presence of a token is logged. requireNonNull
     * throws if the task reports success but holds no result.
     */
    public void getNotificationService() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = Objects.requireNonNull(task.getResult()).getToken();

                        // Log only whether a token exists, never its value
                        Log.d(TAG, token != null ? "Instance ID token received" : "Instance ID token missing");
                    }
                });
    }

    /**
     * Only when this call succeeds with success 1 do the withdraw, deposit, mail and call controls
     * get tap actions, so before that, taps on them do nothing. The same response also fills the
     * mail and notification texts.
     */
    private void getAdminInfo() {
        Call<GetAdminInfoModel> call = RestClientMain.getApiServices().get_admin_info();
        call.enqueue(new Callback<GetAdminInfoModel>() {
            @Override
            public void onResponse(Call<GetAdminInfoModel> call, Response<GetAdminInfoModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        // Each listener reads the number from the captured response at tap time.
                        // The link joins a fixed prefix, the number and a greeting with the user's
                        // first name; if no app can open it, startActivity throws and the catch
                        // shows a toast instead.
                        withdraw_coins.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    String contact = "91" + response.body().getData().getWhatsapp(); // use country code with your phone number
                                    String url = "https://api.whatsapp.com/send?phone=" + contact + "&text=";
                                    String hi = "Hello Sir  : \nI am " + session.getFirstName() + ",\n Want Withdraw : ";
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + hi));

                                    startActivity(i);

                                } catch (Exception e) {
                                    Toast.makeText(MainActivity.this, "Please check you have WhatsApp ?", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Same link pattern as withdraw, without the user's name, asking for a
                        // deposit.
                        fund_req.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    String contact = "91" + response.body().getData().getWhatsapp(); // use country code with your phone number
                                    String url = "https://api.whatsapp.com/send?phone=" + contact + "&text=";
                                    String hi = "Hello Sir  : \n" +
                                            " \nWant deposit: ";
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + hi));

                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(MainActivity.this, "Please check you have WhatsApp ?", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // The mail text shows the email address, but a tap opens a chat with the
                        // contact number, not an email app.
                        mail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    String contact = "91" + response.body().getData().getWhatsapp(); // use country code with your phone number
                                    String url = "https://api.whatsapp.com/send?phone=" + contact + "&text=";
                                    String hi = "Hello Sir  : \n";
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + hi));

                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(MainActivity.this, "Please check you have WhatsApp ?", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        mail.setText(response.body().getData().getEmail());
                        // Prefixes the server's news text with a fixed heading and shows it in
                        // funtext, the same view textView_fun refers to.
                        funtext.setText("Today Notification\n\n" + response.body().getData().getNewsData());

                        // setPackage targets the chat app directly, so startActivity throws when
                        // that app is not installed, and the catch turns that into a toast.
                        callme.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Opens the contact profile in the chat app.
                                    Uri uri = Uri.parse("content://com.android.contacts/data/" + response.body().getData().getWhatsapp());
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "vnd.android.cursor.item/vnd.com.whatsapp.profile");
                                    intent.setPackage("com.whatsapp");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(MainActivity.this, "Please check you have WhatsApp ?", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    }
                }
            }


            // Network failures are ignored, leaving these controls without tap actions until a
            // later successful call.
            @Override
            public void onFailure(Call<GetAdminInfoModel> call, Throwable t) {

            }
        });
    }

}
