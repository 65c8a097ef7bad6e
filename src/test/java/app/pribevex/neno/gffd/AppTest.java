package app.pribevex.neno.gffd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Common start for the tests: the stub API server, then the manifest's launcher activity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected ActivityController<? extends Activity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() {
        server = ApiServer.start();
        ApplicationGlobal.BASE_URL = server.baseUrl();
        ApplicationGlobal.isLogin = false;
        ApplicationGlobal.useridx = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the launcher activity that the package manager resolves from the manifest, and waits for the list. */
    protected MainActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(cls, intent).setup();
        activity = (MainActivity) controller.get();
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getCount() > 0);
        return activity;
    }

    protected android.widget.GridView list() {
        return activity.findViewById(R.id.list_mem);
    }

    protected int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background threads do the server calls for real. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** The user starts a request and closes the app before the server answers; then the late answer runs. */
    protected void closeBeforeReply(Runnable request) throws InterruptedException {
        synchronized (server) {
            request.run();
            controller.pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Thread.sleep(200);
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String shown(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a link of the drawer header. */
    protected void header(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id).performClick();
        idle();
    }

    /** Types the id and password on the login screen and taps login, as a user does. */
    protected void pressLogin(String id, String pwd) {
        type(R.id.login_id, id);
        type(R.id.login_pwd, pwd);
        View field = activity.findViewById(R.id.login_pwd);
        field.requestFocus();
        // Robolectric answers getCurrentFocus() only with the view the test sets.
        shadowOf(activity).setCurrentFocus(field);
        click(R.id.login_btn);
    }
}
