/*
 * Covers password recovery and change, my-info with its tabs, and membership closure, working from
 * the login screen reached through the drawer header. Server answers are awaited by their toast
 * text. sendCert and the local login helper reset ShadowToast first, so a toast left from an
 * earlier step cannot end the next wait early. The verification code is read back from the test
 * server with certFor, so both a right and a wrong code can be typed. The countdown is advanced
 * with the main looper's idleFor rather than by sleeping.
 */
package app.pribevex.neno.gffd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Find and change password, my info (account, payments, use info), sign out, and customer service from the payments tab. */
public class MyAccountTest extends AppTest {

    @Test
    public void findPwdSendsNumberRunsTimerAndOpensChangePwd() throws Exception {
        launch();
        header(R.id.header_login);
        click(R.id.login_find_pwd);
        assertEquals(R.id.nav_findpwd, destination());
        click(R.id.findpwd_injung);
        // An empty phone number is refused before any request.
        assertEquals("휴대폰번호를 입력 해주세요.", toast());
        sendCert("01099998888", "가입된 회원이 아닙니다.");
        sendCert("01044445555", "탈퇴한 회원입니다.");
        // After both refusals the code input row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.findpwd_inlinear).getVisibility());

        sendCert("01011112222", "인증번호가 발송되었습니다.");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.findpwd_inlinear).getVisibility());
        // The timer starts from three minutes and may already show 02:59 when read, so 179 or 180
        // seconds.
        int left = seconds(shown(R.id.findpwd_timmer));
        assertTrue(left >= 179 && left <= 180);
        // idleFor moves the looper clock one second and runs the tick due in that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, seconds(shown(R.id.findpwd_timmer)));
        // 3분이 지나면 입력 줄이 닫히고, 다시 누르면 새 번호를 보낸다.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // The expired timer hides the input row, so sending again is needed to get a fresh code.
        assertEquals(View.GONE, activity.findViewById(R.id.findpwd_inlinear).getVisibility());
        sendCert("01011112222", "인증번호가 발송되었습니다.");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.findpwd_inlinear).getVisibility());

        click(R.id.findpwd_injung);
        // With the row open, an empty code is refused locally.
        assertEquals("인증번호를 입력 해주세요.", toast());
        String cert = server.certFor("01011112222");
        // Picks a code sure to be wrong: 000000, unless that is the real code, then 111111.
        type(R.id.findpwd_innum, cert.equals("000000") ? "111111" : "000000");
        click(R.id.findpwd_injung);
        waitFor(() -> "인증번호가 일치하지 않습니다.".equals(toast()));
        type(R.id.findpwd_innum, cert);
        click(R.id.findpwd_injung);
        waitFor(() -> destination() == R.id.nav_changepwd);
        // The change-password screen links back to login.
        click(R.id.changepwd_login);
        assertEquals(R.id.nav_login, destination());
        click(R.id.login_find_pwd);
        type(R.id.findpwd_text_pnum, "01011112222");
        // The code request goes out and the activity is destroyed before the answer.
        closeBeforeReply(() -> click(R.id.findpwd_injung));
    }

    @Test
    public void changePwdStoresNewPasswordForConfirmedPhone() throws Exception {
        launch();
        header(R.id.header_login);
        click(R.id.login_find_pwd);
        sendCert("01022223333", "인증번호가 발송되었습니다.");
        type(R.id.findpwd_innum, server.certFor("01022223333"));
        click(R.id.findpwd_injung);
        waitFor(() -> destination() == R.id.nav_changepwd);

        // The change screen checks an empty password first, then whether the pair matches.
        click(R.id.changepwd_ok);
        assertEquals("비밀번호를 입력 해주세요.", toast());
        type(R.id.changepwd_pwd, "7777");
        type(R.id.changepwd_pwdck, "7778");
        click(R.id.changepwd_ok);
        assertEquals("비밀번호가 일치하지 않습니다.", toast());
        type(R.id.changepwd_pwdck, "7777");
        click(R.id.changepwd_ok);
        waitFor(() -> destination() == R.id.nav_login);
        assertEquals("비밀번호가 변경되었습니다.", toast());

        // The old password now fails and the new one logs in, so the server stored the change.
        login("01022223333", "2222");
        waitFor(() -> "비밀번호가 틀렸습니다.".equals(toast()));
        login("01022223333", "7777");
        waitFor(() -> ApplicationGlobal.isLogin && destination() == R.id.nav_list);
    }

    @Test
    public void myInfoShowsAccountAndStoresPasswordAndMarketing() throws Exception {
        launch();
        loginAndOpenMyInfo("01011112222", "1111", "별빛소녀");
        assertEquals("01011112222", shown(R.id.myinfo_id));
        // The current password is shown masked.
        assertTrue(((TextView) activity.findViewById(R.id.myinfo_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(checked(R.id.myinfo_marketing_agree));
        // The starting consent choices stored for this account.
        assertTrue(checked(R.id.myinfo_marketing3_disagree));

        click(R.id.myinfo_changeinfo);
        // With no new password and unchanged consents, saving is refused locally.
        assertEquals("변경된 정보가 없습니다.", toast());
        type(R.id.myinfo_pwdnew, "8888");
        type(R.id.myinfo_pwdck, "8888");
        saved();
        // 수신동의만 바꿔도 보낸다.
        type(R.id.myinfo_pwdnew, "");
        type(R.id.myinfo_pwdck, "");
        ((CompoundButton) activity.findViewById(R.id.myinfo_marketing_disagree)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.myinfo_marketing3_agree)).setChecked(true);
        // Sends the consent change alone.
        saved();

        header(R.id.header_logout);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_login, destination());
        login("01011112222", "1111");
        // The old password fails after the change made through my-info.
        waitFor(() -> "비밀번호가 틀렸습니다.".equals(toast()));
        loginAndOpenMyInfo("01011112222", "8888", "별빛소녀");
        // Both consent changes were stored and come back after the new login.
        assertTrue(checked(R.id.myinfo_marketing_disagree));
        assertTrue(checked(R.id.myinfo_marketing3_agree));
        type(R.id.myinfo_pwdnew, "9999");
        type(R.id.myinfo_pwdck, "9999");
        // A password change in flight when the activity is destroyed.
        closeBeforeReply(() -> click(R.id.myinfo_changeinfo));
    }

    /** 정보 변경을 누르고 "정보가 변경되었습니다." 알림을 닫는다. */
    private void saved() throws Exception {
        click(R.id.myinfo_changeinfo);
        // Reads the alert's message view, because the latest dialog may still be an earlier one
        // while the request runs.
        waitFor(() -> dialog() != null && dialog().isShowing() && "정보가 변경되었습니다.".equals(alertText()));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void myInfoListsPurchasesShowsArsAndOpensCs() throws Exception {
        launch();
        loginAndOpenMyInfo("01011112222", "1111", "별빛소녀");
        // Tabs are chosen by tag through the TabHost, then the looper runs their setup.
        tab("useinfo");
        waitFor(() -> !shown(R.id.myinfo_use_num).isEmpty());
        assertEquals("060-000-0000", shown(R.id.myinfo_use_num));
        assertEquals("1004", shown(R.id.myinfo_use_id));
        // The no-info message is hidden when ARS details exist.
        assertEquals(View.GONE, activity.findViewById(R.id.myinfo_use_msg).getVisibility());

        tab("billlist");
        ListView bills = activity.findViewById(R.id.bill_list);
        waitFor(() -> bills.getAdapter() != null);
        ListAdapter adapter = bills.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, bills);
        assertEquals("2024-05-01 21:10", text(row, R.id.bill_date));
        assertEquals("5,000 포인트", text(row, R.id.bill_item));
        assertEquals("인앱결제", text(row, R.id.bill_type));
        assertEquals(View.GONE, activity.findViewById(R.id.bill_noitem).getVisibility());

        // Tapping a purchase opens customer service with the member index in the query.
        bills.performItemClick(row, 0, 0);
        idle();
        assertEquals(R.id.nav_cs, destination());
        WebView web = activity.findViewById(R.id.cs_webview);
        assertEquals(server.baseUrl() + "cs?useridx=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myInfoWithoutPurchasesOrPointsAndItsButtons() throws Exception {
        launch();
        loginAndOpenMyInfo("01022223333", "2222", "달콤한하루");
        tab("billlist");
        // Without purchases the empty message replaces the list; without points the message
        // replaces the use table.
        waitFor(() -> activity.findViewById(R.id.bill_noitem).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.bill_list).getVisibility());
        tab("useinfo");
        waitFor(() -> activity.findViewById(R.id.myinfo_use_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.myinfo_use_table).getVisibility());

        click(R.id.myinfo_signout);
        assertEquals(R.id.nav_signout, destination());
        header(R.id.header_myinfo);
        // The customer service button lives on my-info, reopened through the header.
        click(R.id.cs_btn);
        assertEquals(R.id.nav_cs, destination());
    }

    @Test
    public void signOutNeedsConsentAndPasswordThenClosesMembership() throws Exception {
        launch();
        loginAndOpenMyInfo("01011112222", "1111", "별빛소녀");
        click(R.id.myinfo_signout);
        // Sign-out shows the account's id for confirmation.
        assertEquals("01011112222", shown(R.id.signout_needid1));

        type(R.id.signout_pwd, "1111");
        // Checks run in this order: consent box, then non-empty password, then the server's
        // password match.
        click(R.id.signout_ok);
        assertEquals("탈퇴 안내를 확인하고 동의해 주세요.", toast());
        ((CompoundButton) activity.findViewById(R.id.signout_cb)).setChecked(true);
        type(R.id.signout_pwd, "");
        click(R.id.signout_ok);
        assertEquals("비밀번호를 입력 해주세요.", toast());
        type(R.id.signout_pwd, "1234");
        click(R.id.signout_ok);
        waitFor(() -> "비밀번호가 일치하지 않습니다.".equals(toast()));
        // A wrong password leaves the member logged in.
        assertTrue(ApplicationGlobal.isLogin);

        type(R.id.signout_pwd, "1111");
        click(R.id.signout_ok);
        waitFor(() -> destination() == R.id.nav_list);
        // Closing the membership logs out and switches the header to non-member.
        assertFalse(ApplicationGlobal.isLogin);
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_nomem).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.header_mem).getVisibility());

        header(R.id.header_login);
        login("01011112222", "1111");
        // The closed account is now unknown to the server.
        waitFor(() -> "존재하지 않는 회원 입니다".equals(toast()));
    }

    /** 휴대폰번호를 넣고 인증 버튼을 눌러 서버의 답 토스트를 기다린다. */
    private void sendCert(String phone, String expected) throws Exception {
        type(R.id.findpwd_text_pnum, phone);
        click(R.id.findpwd_injung);
        waitFor(() -> expected.equals(toast()));
        // Clears the toast so the next sendCert waits for a new answer, even when it expects the
        // same text.
        ShadowToast.reset();
    }

    private void login(String id, String pwd) {
        // Clears the toast so the caller's waitFor cannot match a previous login's message.
        ShadowToast.reset();
        pressLogin(id, pwd);
    }

    private void loginAndOpenMyInfo(String id, String pwd, String nickname) throws Exception {
        // Skips the header tap when already on login, as after a logout.
        if (destination() != R.id.nav_login) header(R.id.header_login);
        login(id, pwd);
        waitFor(() -> ApplicationGlobal.isLogin && destination() == R.id.nav_list);
        header(R.id.header_myinfo);
        assertEquals(R.id.nav_myinfo, destination());
        // The nickname arrives from the server, so it is polled before comparing.
        waitFor(() -> !shown(R.id.myinfo_name).isEmpty());
        assertEquals(nickname, shown(R.id.myinfo_name));
    }

    private void tab(String tag) {
        ((TabHost) activity.findViewById(R.id.tabHostMyInfo)).setCurrentTabByTag(tag);
        idle();
    }

    /** "02:59" 같은 타이머 글자를 초로. */
    private int seconds(String mmss) {
        assertTrue(mmss, mmss.matches("\\d\\d:\\d\\d"));
        // For example "02:59" gives 2 × 60 + 59 = 179.
        return Integer.parseInt(mmss.substring(0, 2)) * 60 + Integer.parseInt(mmss.substring(3));
    }

    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private String alertText() {
        TextView message = dialog() == null ? null : dialog().findViewById(android.R.id.message);
        // An empty string when there is no dialog or message view, so the check in saved keeps
        // polling.
        return message == null ? "" : message.getText().toString();
    }
}
