package app.pribevex.neno.gffd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

/** The start, the drawer, the back key, the quit button and the lost network. */
public class StartTest extends AppTest {

    @Test
    public void startShowsToolbarDrawerAndMemberList() throws Exception {
        launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(R.id.nav_list, destination());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_nomem).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.header_mem).getVisibility());
        for (int id : new int[] {R.id.nav_list, R.id.nav_payment, R.id.nav_notice, R.id.nav_cs}) {
            assertNotNull(nav.getMenu().findItem(id));
        }
        assertEquals(4, list().getAdapter().getCount());
        View row = list().getAdapter().getView(0, null, list());
        assertEquals("별빛소녀", ((TextView) row.findViewById(R.id.text_mem)).getText().toString());
    }

    @Test
    public void drawerOpensNoticeAndAsksLoginForPayment() throws Exception {
        launch();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_notice, 0);
        idle();
        assertEquals(R.id.nav_notice, destination());
        nav.getMenu().performIdentifierAction(R.id.nav_payment, 0);
        idle();
        AlertDialog alert = (AlertDialog) dialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_login, destination());
        click(R.id.toolbar_title);
        assertEquals(R.id.nav_list, destination());
    }

    @Test
    public void backTwiceFinishes() throws Exception {
        launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals("'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", toast());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitButtonAsksThenFinishes() throws Exception {
        launch();
        click(R.id.toquite);
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostNetworkShowsBlockingDialog() throws Exception {
        launch();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 시스템은 연결 콜백을 메인이 아닌 스레드에서 부른다.
        Thread lost = new Thread(() -> {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                callback.onLost(cm.getActiveNetwork());
            }
        });
        lost.start();
        lost.join();
        idle();
        AlertDialog alert = (AlertDialog) dialog();
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
