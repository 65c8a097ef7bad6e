/*
 * Exercises the member list and the screens reached from it, starting signed out and logging in
 * through the drawer header. Row texts are read through the adapter's getView. Taps go through
 * performItemClick on the GridView's laid-out children, so only positions already on screen can be
 * opened. Screens filled from the server are polled with waitFor; settle covers a load that
 * changes nothing visible. Some tests end with closeBeforeReply, so an answer that arrives after
 * the activity is destroyed still runs.
 */
package app.pribevex.neno.gffd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The member list, the member info screen (call, report, block), the call dialog's width, the banner, and the web ad a `webpage` banner opens. */
public class MembersTest extends AppTest {

    @Test
    public void listShowsMembersAndScrollsToTop() throws Exception {
        launch();
        // The order the list shows to a signed-out user.
        String[] names = {"별빛소녀", "달콤한하루", "바람의노래", "푸른바다"};
        assertEquals(names.length, list().getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = list().getAdapter().getView(i, null, list());
            assertEquals(names[i], text(row, R.id.text_mem));
        }
        // getChildAt needs the grid laid out, which setup() in launch provides.
        ImageView image = list().getChildAt(0).findViewById(R.id.image_mem);
        // Glide's 512x512 center-cropped photo replaces the 96px logo placeholder.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 512);
        // Robolectric records the smooth scroll's target instead of animating it
        list().smoothScrollToPosition(3);
        // totop must ask for position 0; getSmoothScrolledPosition reports the last requested
        // target.
        click(R.id.totop);
        assertEquals(0, shadowOf(list()).getSmoothScrolledPosition());
    }

    @Test
    public void tapAsksLoginThenOpensMemberInfo() throws Exception {
        launch();
        // Signed out, a tap raises the login-required alert rather than the info screen.
        open(0);
        AlertDialog alert = (AlertDialog) dialog();
        assertEquals("로그인 후에 이용하여 주세요.", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_login, destination());

        login("01011112222", "1111");
        open(0);
        assertEquals(R.id.nav_meminfo, destination());
        View custom = activity.findViewById(R.id.member_info_custom);
        // The custom intro block becomes visible only once the member's details arrive.
        waitFor(() -> custom.getVisibility() == View.VISIBLE);
        assertEquals("안녕하세요. 별 보는 걸 좋아해요.", shown(R.id.member_info_text));
        assertEquals("별빛소녀의 소개\n저녁 8시 이후에 통화 가능해요.", shown(R.id.member_info_custom_text));
        // Custom and default intro blocks exclude each other.
        assertEquals(View.GONE, activity.findViewById(R.id.member_info_default).getVisibility());

        click(R.id.meminfo_back);
        waitFor(() -> destination() == R.id.nav_list && list() != null && list().getAdapter() != null);
        // The third member has no custom intro. The default block may already be visible before
        // the answer, so settle waits out the request instead of polling.
        open(2);
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.member_info_default).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.member_info_custom).getVisibility());
        click(R.id.meminfo_back);
        waitFor(() -> destination() == R.id.nav_list && list() != null && list().getAdapter() != null);
        // Taps a member and destroys the activity before its details come back.
        closeBeforeReply(() -> open(0));
    }

    /**
     * A fixed 360dp portrait screen gives the call dialog a known width to be measured against.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void callWithPointsShowsArsAndCalls() throws Exception {
        launch();
        login("01011112222", "1111");
        open(1);
        click(R.id.member_info_callphone1);
        // Polls for the call dialog's own view, because the latest dialog may be a different one
        // until the points check answers.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.callphone_pnum) != null && dialog().isShowing());
        View call = dialog().getWindow().getDecorView();
        // 패딩만큼으로 접히지 않고 360dp 화면 폭에 가깝게 펼쳐진다
        View content = ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        // Wider than its padding means the content was not collapsed; 320 is the lower bound taken
        // for near full width.
        assertTrue(content.getWidth() > content.getPaddingLeft() + content.getPaddingRight());
        assertTrue(content.getWidth() >= 320);
        assertEquals("0600000000", text(call, R.id.callphone_pnum));
        assertEquals("1004", text(call, R.id.callphone_id));
        assertEquals("5678", text(call, R.id.callphone_pwd));
        assertEquals("오전 10시 ~ 새벽 2시", text(call, R.id.callphone_time));
        // Confirming calls straight away with ACTION_CALL on the number shown, not the dialer.
        call.findViewById(R.id.callphone_ok).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:0600000000", intent.getDataString());
    }

    @Test
    public void callWithoutPointsOffersPayment() throws Exception {
        launch();
        // This account's call attempt is answered with the out-of-points alert.
        login("01022223333", "2222");
        open(0);
        click(R.id.member_info_callphone);
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        AlertDialog alert = (AlertDialog) dialog();
        assertEquals("포인트가 부족합니다. 충전하시겠습니까?", shadowOf(alert).getMessage().toString());
        // Accepting the charge offer goes to the payment screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_payment, destination());
    }

    @Test
    public void reportRefusesMissingReasonThenRecords() throws Exception {
        launch();
        login("01011112222", "1111");
        open(1);
        click(R.id.member_info_report);
        Dialog report = dialog();
        // With no reason picked, the report is refused locally.
        report.findViewById(R.id.report_ok).performClick();
        assertEquals("신고 구분을 선택하여 주세요.", toast());
        report.findViewById(R.id.report_type_etc).performClick();
        // The free-text field appears only for the other-reason choice, which then requires text.
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_text_etc).getVisibility());
        report.findViewById(R.id.report_ok).performClick();
        assertEquals("기타 사유를 입력해 주세요.", toast());
        // Switching to a listed reason drops the free-text requirement, and the report is sent.
        report.findViewById(R.id.report_type_word).performClick();
        report.findViewById(R.id.report_ok).performClick();
        waitFor(() -> "신고가 접수되었습니다.".equals(toast()));
        assertEquals(R.id.nav_list, destination());
    }

    @Test
    public void blockRemovesMemberFromList() throws Exception {
        launch();
        login("01011112222", "1111");
        open(1);
        click(R.id.member_info_block);
        // Confirming the block returns to the list once the server acknowledges it.
        dialog().findViewById(R.id.block_ok).performClick();
        waitFor(() -> "차단되었습니다.".equals(toast()));
        assertEquals(R.id.nav_list, destination());
        waitFor(() -> list() != null && list().getAdapter() != null);
        // Four members minus the blocked one leaves three, and the blocked name appears in none of
        // the rows.
        assertEquals(3, list().getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(!"달콤한하루".equals(text(list().getAdapter().getView(i, null, list()), R.id.text_mem)));
        }
    }

    @Test
    public void bannerOpensWebAdAndHidesWhereNone() throws Exception {
        launch();
        View banner = activity.findViewById(R.id.content_banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // The sign-up screen hides the banner.
        header(R.id.header_signin);
        waitFor(() -> banner.getVisibility() == View.GONE);

        // The toolbar title goes back to the list, where the banner shows again.
        click(R.id.toolbar_title);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        click(R.id.content_banner_img);
        String url = server.baseUrl() + "ad";
        // A webpage banner stores its URL under adurl in the default preferences, then the web ad
        // screen loads that URL.
        assertEquals(url, PreferenceManager.getDefaultSharedPreferences(activity).getString("adurl", ""));
        assertEquals(R.id.nav_webad, destination());
        WebView web = activity.findViewById(R.id.webad_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // On the login screen the banner is a GIF whose tap opens the dialer with ACTION_DIAL.
        header(R.id.header_login);
        ImageView img = activity.findViewById(R.id.content_banner_img);
        waitFor(() -> img.getDrawable() instanceof GifDrawable);
        click(R.id.content_banner_img);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:060-000-0000", dial.getDataString());
        // Returns to the list and destroys the activity before the banner answer arrives.
        closeBeforeReply(() -> click(R.id.toolbar_title));
    }

    /** The login screen from the drawer header, as a user logs in; waits for the list again. */
    private void login(String phone, String password) throws Exception {
        header(R.id.header_login);
        pressLogin(phone, password);
        // Waits for the list to be rebuilt, not just for the destination, because open() needs its
        // children.
        waitFor(() -> destination() == R.id.nav_list && list() != null && list().getAdapter() != null);
    }

    /** Taps the member at that position of the list. */
    private void open(int position) {
        // getChildAt works only for laid-out rows, so position must be on screen.
        list().performItemClick(list().getChildAt(position), position, 0);
        idle();
    }

    /** Lets the background answer arrive when nothing on the screen changes with it. */
    private void settle() throws InterruptedException {
        // Twenty-five rounds of 20 ms give the background request about half a second, running the
        // main looper each round.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
