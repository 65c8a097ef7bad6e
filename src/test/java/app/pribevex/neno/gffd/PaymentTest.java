package app.pribevex.neno.gffd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The pay items, the billing source, recording a purchase, and the notice page. */
public class PaymentTest extends AppTest {

    @Test
    public void paymentShowsServerItemsAndTapSaysBillingUnavailable() throws Exception {
        ApplicationGlobal.payItems = null;
        ApplicationGlobal.appContainer = null;
        login("01011112222", "1111");
        drawer(R.id.nav_payment);
        assertEquals(R.id.nav_payment, destination());
        GridLayout grid = waitForItems();
        assertEquals(3, grid.getChildCount());
        assertEquals(3, ApplicationGlobal.payItems.length());
        assertEquals("inapp_point_1000", ApplicationGlobal.payItems.getJSONObject(0).getString("itemcode"));
        assertNotNull(ApplicationGlobal.appContainer.billingDataSource);
        assertEquals("1,000 포인트\n1,100원", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("10,000 포인트\n11,000원", ((TextView) grid.getChildAt(2)).getText().toString());

        grid.getChildAt(1).performClick();
        idle();
        assertEquals("결제 서비스를 사용할 수 없습니다.", toast());

        click(R.id.payment_back);
        assertEquals(R.id.nav_list, destination());
    }

    @Test
    public void purchaseIsRecordedCreditsPointsAndListsInMyInfo() throws Exception {
        login("01022223333", "2222");
        // 포인트가 없으면 통화 대신 충전 안내, 확인은 결제 화면으로
        callFirstMember();
        waitFor(() -> "포인트가 부족합니다. 충전하시겠습니까?".equals(alertMessage()));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_payment, destination());
        waitForItems();

        List<Purchase> purchases = Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1234-5678-9012-34567\","
                + "\"packageName\":\"" + BuildConfig.APPLICATION_ID + "\",\"productId\":\"inapp_point_1000\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\","
                + "\"acknowledged\":false}", "sig"));
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        ApplicationGlobal.appContainer.billingDataSource.onPurchasesUpdated(ok, purchases);
        waitFor(() -> "결제가 완료되었습니다.".equals(alertMessage()));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // 같은 주문은 서버가 거절
        ApplicationGlobal.appContainer.billingDataSource.onPurchasesUpdated(ok, purchases);
        waitFor(() -> "이미 처리된 결제입니다.".equals(toast()));

        // 뒤로는 회원 정보로, 충전된 포인트로 이제 통화 안내가 나온다
        click(R.id.payment_back);
        assertEquals(R.id.nav_meminfo, destination());
        click(R.id.member_info_callphone);
        waitFor(() -> dialog().findViewById(R.id.callphone_pnum) != null);
        assertEquals("0600000000", ((TextView) dialog().findViewById(R.id.callphone_pnum)).getText().toString());
        dialog().dismiss();

        // 내 정보의 결제정보 탭에 한 건
        click(R.id.header_myinfo);
        assertEquals(R.id.nav_myinfo, destination());
        ((TabHost) activity.findViewById(R.id.tabHostMyInfo)).setCurrentTabByTag("billlist");
        ListView bills = activity.findViewById(R.id.bill_list);
        waitFor(() -> bills.getAdapter() != null);
        assertEquals(1, bills.getAdapter().getCount());
        View row = bills.getAdapter().getView(0, null, bills);
        assertEquals("1,000 포인트", text(row, R.id.bill_item));
        assertEquals("인앱결제", text(row, R.id.bill_type));
    }

    @Test
    public void noticeLoadsServerNoticePage() throws Exception {
        launch();
        drawer(R.id.nav_notice);
        assertEquals(R.id.nav_notice, destination());
        WebView webView = activity.findViewById(R.id.notice_webview);
        assertEquals(server.baseUrl() + "notice", shadowOf(webView).getLastLoadedUrl());
    }

    private void login(String id, String pwd) throws Exception {
        launch();
        header(R.id.header_login);
        pressLogin(id, pwd);
        waitFor(() -> ApplicationGlobal.isLogin && destination() == R.id.nav_list);
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getCount() > 0);
    }

    private void drawer(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private GridLayout waitForItems() throws Exception {
        GridLayout grid = activity.findViewById(R.id.grid_payitem);
        waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    private void callFirstMember() throws Exception {
        list().performItemClick(list().getAdapter().getView(0, null, list()), 0, 0);
        idle();
        assertEquals(R.id.nav_meminfo, destination());
        click(R.id.member_info_callphone);
    }

    private String alertMessage() {
        return dialog() instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog()).getMessage()) : null;
    }
}
