/*
 * Drives sign-up, login, logout and identity verification through the launched MainActivity. Each
 * test navigates by tapping header links and buttons. It checks toasts, the navigation
 * destination, the drawer header's member and non-member views, and the static ApplicationGlobal
 * login fields. A message the app raises itself is asserted right after a click. A server answer
 * is polled with waitFor, because the request runs on a background thread. The identity-check
 * tests do not run the verification popup: they hand its result Intent back with Robolectric's
 * receiveResult, and one test calls the popup's JavaScript bridge directly.
 */
package app.pribevex.neno.gffd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import app.pribevex.neno.gffd.popup.PopupWebViewActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Login, logout, sign-up and the identity check, from the app's start. */
public class AccountTest extends AppTest {

    /**
     * Compared with the url extra of the Intent that starts the verification popup, and with the
     * popup WebView's last loaded URL.
     */
    private static final String URL = "https://app.service.example/apps_hpkcb/auth_start.asp";

    @Test
    public void loginRefusesEmptyFieldsAndShowsServerErrors() throws Exception {
        launch();
        click(R.id.header_login);
        assertEquals(R.id.nav_login, destination());
        pressLogin("", "");
        // An empty id is refused before any request, so the toast already exists after click's
        // idle().
        assertEquals("아이디를 입력 해주세요.", toast());
        // With an id but no password, the password message follows, so the id check runs first.
        pressLogin("01011112222", "");
        assertEquals("비밀번호를 입력 해주세요.", toast());
        // A wrong password is judged by the server, so the test polls until that toast text
        // appears.
        pressLogin("01011112222", "9999");
        waitFor(() -> "비밀번호가 틀렸습니다.".equals(toast()));
        pressLogin("01099998888", "1111");
        waitFor(() -> "존재하지 않는 회원 입니다".equals(toast()));
        // After both refusals no login state is set and the screen stays on login.
        assertFalse(ApplicationGlobal.isLogin);
        assertEquals(R.id.nav_login, destination());
    }

    @Test
    public void loginSavesIdAndLogoutReturnsToLogin() throws Exception {
        launch();
        click(R.id.header_login);
        // Ticks save-id before logging in; after logout the id field must be refilled and this box
        // still checked.
        click(R.id.login_id_save);
        login("01011112222", "1111");
        // The member index the app keeps after this account logs in.
        assertEquals("1", ApplicationGlobal.useridx);
        assertHeader(true);
        // 화면 회전 등으로 액티비티가 다시 만들어져도 로그인은 남는다.
        activity = (MainActivity) controller.recreate().get();
        // Login state is held in static ApplicationGlobal fields, which the new activity instance
        // reads as they were.
        assertTrue(ApplicationGlobal.isLogin);
        assertHeader(true);

        // Logout clears the login state at once, before the confirm alert is answered; the move to
        // the login screen waits for its positive button.
        click(R.id.header_logout);
        assertFalse(ApplicationGlobal.isLogin);
        assertHeader(false);
        AlertDialog alert = (AlertDialog) dialog();
        assertEquals("로그아웃 되었습니다.", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_login, destination());
        assertEquals("01011112222", shown(R.id.login_id));
        assertTrue(((CheckBox) activity.findViewById(R.id.login_id_save)).isChecked());
    }

    @Test
    public void signUpChecksInOrderShowsServerCodesThenLogsIn() throws Exception {
        launch();
        click(R.id.header_signin);
        assertEquals(R.id.nav_signin, destination());
        // The consent texts arrive from the server, so the test waits for the marketing text
        // before reading the others.
        waitFor(() -> shown(R.id.signin_marketing).equals("마케팅 정보 활용: 수집한 정보를 맞춤형 혜택 안내에 활용합니다."));
        assertEquals("제1조 (목적) 이 약관은 회사가 제공하는 서비스의 이용 조건과 절차를 정합니다.", shown(R.id.signin_yak));
        assertTrue(shown(R.id.signin_private).startsWith("개인정보 수집 및 이용:"));
        assertTrue(shown(R.id.signin_ad).startsWith("광고성 정보 수신:"));

        // With nothing ticked the required-terms check fails first. Each later fix reveals the
        // next check: birth date, sex, carrier, empty fields, then password match.
        click(R.id.signin_btn);
        assertEquals("필수 약관을 동의 해주세요.", toast());
        click(R.id.signin_check_all);
        for (int id : new int[] {R.id.signin_check_yak, R.id.signin_check_private, R.id.signin_check_ad, R.id.signin_check_marketing}) {
            assertTrue(((CheckBox) activity.findViewById(id)).isChecked());
        }
        // Six digits fail the birth date check; the eight-digit yyyyMMdd form below passes it.
        type(R.id.signin_text_birth, "199001");
        click(R.id.signin_btn);
        assertEquals("생년월일을 정확히 입력해 주세요.", toast());
        type(R.id.signin_text_birth, "19900101");
        click(R.id.signin_btn);
        assertEquals("성별을 선택해 주세요.", toast());
        click(R.id.signin_sex_woman);
        click(R.id.signin_btn);
        assertEquals("통신사를 선택해 주세요.", toast());
        click(R.id.signin_tel_kt);
        click(R.id.signin_btn);
        // Name, phone and both passwords are still empty, which gives the general fill-in message.
        assertEquals("항목을 정확히 입력해 주세요.", toast());
        type(R.id.signin_text_name, "새회원");
        type(R.id.signin_text_pnum, "01011112222");
        type(R.id.signin_text_pwd, "7777");
        type(R.id.signin_text_pwdre, "7778");
        click(R.id.signin_btn);
        assertEquals("비밀번호를 확인해 주세요.", toast());
        type(R.id.signin_text_pwdre, "7777");
        click(R.id.signin_btn);
        // The duplicate phone is refused by the server, so the toast is polled.
        waitFor(() -> "이미 가입된 휴대폰번호입니다.".equals(toast()));
        type(R.id.signin_text_pnum, "01077778888");
        // BASIC_ISO_DATE gives eight digits, yyyyMMdd, for exactly 18 years before today, which
        // the server refuses as under age.
        type(R.id.signin_text_birth, LocalDate.now().minusYears(18).format(DateTimeFormatter.BASIC_ISO_DATE));
        click(R.id.signin_btn);
        waitFor(() -> "만 19세 이상만 가입할 수 있습니다.".equals(toast()));
        // Neither refusal logs the user in.
        assertFalse(ApplicationGlobal.isLogin);

        type(R.id.signin_text_birth, "19900101");
        click(R.id.signin_btn);
        // A successful sign-up both logs in and moves to the member list.
        waitFor(() -> destination() == R.id.nav_list);
        assertTrue(ApplicationGlobal.isLogin);
        // The new account gets member index 6.
        assertEquals("6", ApplicationGlobal.useridx);
        assertHeader(true);
        // Logging out and in with the new password shows the account was stored.
        logoutAndLogin("01077778888", "7777");
    }

    @Test
    public void identityCheckOpensLockedSignUpThatCreatesMember() throws Exception {
        launch();
        click(R.id.header_signin);
        click(R.id.injung_another_btn);
        assertEquals(R.id.nav_injunganother, destination());
        click(R.id.injung_phone);
        // Phone verification starts PopupWebViewActivity for a result; the test only reads the
        // Intent it started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopupWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(URL, started.getStringExtra("url"));
        // Returns code B000 with a phone number as the popup's result; the failure test shows that
        // B999 is refused.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result("B000", "TX123", "01066667777"));
        idle();

        assertEquals(R.id.nav_signin, destination());
        EditText pnum = activity.findViewById(R.id.signin_text_pnum);
        // The verified phone is filled in and locked. Name, birth, sex and carrier are hidden
        // because the verification supplies them.
        assertFalse(pnum.isEnabled());
        assertEquals("01066667777", pnum.getText().toString());
        for (int id : new int[] {R.id.signin_text_name, R.id.signin_text_birth, R.id.signin_sex_group, R.id.signin_tel_group}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        click(R.id.signin_check_all);
        type(R.id.signin_text_pwd, "6666");
        type(R.id.signin_text_pwdre, "6666");
        // Only the terms and a matching password pair are needed to create the member.
        click(R.id.signin_btn);
        waitFor(() -> destination() == R.id.nav_list);
        assertTrue(ApplicationGlobal.isLogin);
        assertHeader(true);
        logoutAndLogin("01066667777", "6666");
    }

    @Test
    public void identityCheckFailureAndOtherButtons() throws Exception {
        launch();
        click(R.id.header_signin);
        click(R.id.injung_another_btn);
        click(R.id.injung_phone);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The failure code keeps the user on the verification choice screen with a retry toast.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result("B999", "TX123", "01066667777"));
        idle();
        assertEquals("인증에 실패 햇습니다. 다시 시도해 주세요.", toast());
        assertEquals(R.id.nav_injunganother, destination());
        // The other sign-up route opens the normal form with an editable phone field.
        click(R.id.injung_easy);
        assertEquals(R.id.nav_signin, destination());
        assertTrue(activity.findViewById(R.id.signin_text_pnum).isEnabled());
        click(R.id.injung_another_btn);
        click(R.id.injung_login);
        assertEquals(R.id.nav_login, destination());
        // From login, the sign-up link leads back to the same verification choice.
        click(R.id.loginTosignin);
        click(R.id.injung_another_btn);
        click(R.id.injung_phone);
        // A fresh number and sequence, so the sign-up below would create a new member.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result("B000", "TX124", "01055556666"));
        idle();
        click(R.id.signin_check_all);
        type(R.id.signin_text_pwd, "5555");
        type(R.id.signin_text_pwdre, "5555");
        // The sign-up request goes out and the activity is destroyed before the answer; the late
        // answer then runs on the main looper and must not fail the test.
        closeBeforeReply(() -> click(R.id.signin_btn));
    }

    @Test
    public void popupBridgeReturnsResultAndFinishes() throws Exception {
        launch();
        click(R.id.header_signin);
        click(R.id.injung_another_btn);
        click(R.id.injung_phone);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Builds the popup from the very Intent the app started, so it loads the same url extra.
        Activity popup = Robolectric.buildActivity(PopupWebViewActivity.class, started).setup().get();
        WebView web = popup.findViewById(R.id.pwv_webview);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The page reports its result through a JavaScript interface registered under the name
        // Android.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        // Looked up by reflection because the bridge's type is not known here; setAccessible lets
        // invoke reach a non-public class.
        java.lang.reflect.Method m = bridge.getClass().getMethod("resultInjung", String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, "B000", "TX123", "01066667777");
        // A single bridge call finishes the popup with RESULT_OK. It returns its three arguments
        // as extras under the keys the result helper below also uses.
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        Intent data = shadowOf(popup).getResultIntent();
        assertEquals("B000", data.getStringExtra("RSLT_CD"));
        assertEquals("TX123", data.getStringExtra("TX_SEQ_NO"));
        assertEquals("01066667777", data.getStringExtra("TEL_NO"));
    }

    /**
     * The same three extra keys the popup's bridge sets on success.
     */
    private Intent result(String code, String seq, String tel) {
        return new Intent().putExtra("RSLT_CD", code).putExtra("TX_SEQ_NO", seq).putExtra("TEL_NO", tel);
    }

    /** Logs in from the login screen and waits for the list. */
    private void login(String id, String pwd) throws Exception {
        // Server login is asynchronous, so success is taken as arriving at the list.
        pressLogin(id, pwd);
        waitFor(() -> destination() == R.id.nav_list);
        assertTrue(ApplicationGlobal.isLogin);
    }

    /** Logs out through the drawer and logs in again: the server knows the member. */
    private void logoutAndLogin(String id, String pwd) throws Exception {
        // The logout alert must be confirmed to reach the login screen again.
        click(R.id.header_logout);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        login(id, pwd);
        assertHeader(true);
    }

    private void assertHeader(boolean member) {
        // The member and non-member header views are opposites: one is visible exactly when the
        // other is gone.
        assertEquals(member ? View.VISIBLE : View.GONE, activity.findViewById(R.id.header_mem).getVisibility());
        assertEquals(member ? View.GONE : View.VISIBLE, activity.findViewById(R.id.header_nomem).getVisibility());
    }
}
