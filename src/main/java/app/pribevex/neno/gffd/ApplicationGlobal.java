/*
 * Holds process-wide static state for the app: server settings, login flags and the pay item list.
 * initBilling sorts item codes from payItems into SKU lists by prefix, then builds an
 * AppContainer, whose field initializer passes those lists to BillingDataSource. payItems must be
 * set before initBilling runs, and appContainer is null until then.
 */
package app.pribevex.neno.gffd;

import android.app.Application;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import app.pribevex.neno.gffd.inapp.BillingDataSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationGlobal extends Application {

    public static String BASE_URL = "https://api.service.example/apps/";
    public static String useridx = "";
    public static String base64EncodiedPushedkey = "";
    public static String GUBUN = "APP060ORKR";
    public static JSONArray payItems;
    public static boolean appOpen = false;
    public static boolean isLogin = false;

    public static AppContainer appContainer;

    private static List<String> INAPP_SKUS = new ArrayList<>();
    private static List<String> SUBSCRIPTION_SKUS = new ArrayList<>();
    private static List<String> AUTO_CONSUME_SKUS = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Forces the light theme for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void initBilling()
    {
        // The lists are static and not cleared here, so each call adds to entries from earlier
        // calls.
        for (int i = 0; i< payItems.length(); i++) {
            try {
                JSONObject obj = (JSONObject)payItems.get(i);
                // An entry without a string "itemcode" throws JSONException, which is printed, and
                // the loop goes on with the next entry.
                String itemcode = obj.getString("itemcode");

                // For example, "inapp_100" goes into both the in-app and auto-consume lists, and
                // "sub_month" goes only into subscriptions. Other prefixes are skipped.
                if (itemcode.startsWith("inapp")) {
                    INAPP_SKUS.add(itemcode);
                    AUTO_CONSUME_SKUS.add(itemcode);
                } else if (itemcode.startsWith("sub")) {
                    SUBSCRIPTION_SKUS.add(itemcode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This must follow the loop, because the container reads the SKU lists when it is
        // constructed.
        appContainer = new AppContainer();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public class AppContainer {
        // Billing source built from the SKU lists collected in initBilling().
        public BillingDataSource billingDataSource = BillingDataSource.getInstance(
                ApplicationGlobal.this,
                INAPP_SKUS.toArray(new String[0]),
                SUBSCRIPTION_SKUS.toArray(new String[0]),
                AUTO_CONSUME_SKUS.toArray(new String[0])
        );


        public AppContainer() {

        }
    }

}
