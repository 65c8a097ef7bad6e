/*
 * Sends form-encoded POST requests to the API server and returns the response body as text. Each
 * public method only names a page and lists its field names and values in pairs for post. Calls
 * block for up to the connect and read timeouts, so callers run them on worker threads. Any
 * exception, including the one getInputStream throws for an HTTP error status, comes back as the
 * string "error", which callers notice when JSON parsing fails.
 */
package app.pribevex.neno.gffd.tools;

import app.pribevex.neno.gffd.ApplicationGlobal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * API 서버 통신. 각 호출은 BASE_URL + 페이지에 값을 폼으로 보내고(GUBUN 포함) 응답 본문을 돌려준다.
 * 작업 쓰레드에서만 호출한다. 실패하면 JSON 이 아닌 "error" 문자열을 돌려준다.
 */
public class HttpConnect {

    String post(String page, String... params) {
        HttpURLConnection conn = null;
        try {
            // Every body starts with gubun, followed by the pairs. For example, post("login",
            // "uloginid", "a b", "uloginpass", "x") yields gubun=<encoded
            // GUBUN>&uloginid=a+b&uloginpass=x.
            StringBuilder form = new StringBuilder("gubun=").append(URLEncoder.encode(ApplicationGlobal.GUBUN, "UTF-8"));
            // Arguments are read as name, value pairs. A trailing name without a value is ignored,
            // names are appended unencoded, and a null value is sent as an empty field.
            for (int i = 0; i + 1 < params.length; i += 2) {
                form.append('&').append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(ApplicationGlobal.BASE_URL + page).openConnection();
            // Ten seconds each for connecting and for reading, so a stalled server returns "error"
            // instead of holding the worker indefinitely.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The output stream is written and closed before the response stream is opened.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // read returns -1 at end of stream, which ends the loop. The bytes are decoded as
                // UTF-8 only once the whole body is collected, so multibyte characters split
                // across reads stay intact.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        } finally {
            // conn is null only when the failure came before openConnection, for example while
            // encoding the form.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String getBanner(String type) {
        return post("banner", "type", type);
    }

    public String getMemberList(String useridx) {
        return post("memberlist", "useridx", useridx);
    }

    public String getLogin(String id, String pwd) {
        return post("login", "uloginid", id, "uloginpass", pwd);
    }

    public String findpwd(String phone) {
        return post("findpwd", "phone", phone);
    }

    public String inConfirm(String phone, String certnum) {
        return post("inconfirm", "phone", phone, "certnum", certnum);
    }

    public String changePwd(String phone, String newpwd) {
        return post("changepwd", "phone", phone, "newpass", newpwd);
    }

    public String getMemberInfo(String idx) {
        return post("memberinfo", "idx", idx);
    }

    public String pointCheck(String useridx) {
        return post("pointcheck", "useridx", useridx);
    }

    public String reportMember(String useridx, String targetidx, String reason, String etc) {
        return post("report", "useridx", useridx, "targetidx", targetidx, "reason", reason, "etc", etc);
    }

    public String blockMember(String useridx, String targetidx, String etc) {
        return post("block", "useridx", useridx, "targetidx", targetidx, "etc", etc);
    }

    public String getMyInfo(String useridx) {
        return post("myinfo", "useridx", useridx);
    }

    public String editMyInfo(String useridx, String newpwd, String marketing, String marketing3) {
        return post("editmyinfo", "useridx", useridx, "newpass", newpwd, "marketing", marketing, "marketing3", marketing3);
    }

    public String memberBillList(String useridx) {
        return post("billlist", "useridx", useridx);
    }

    public String signOut(String useridx, String pwd) {
        return post("signout", "useridx", useridx, "uloginpass", pwd);
    }

    public String signUpUser(String nickName, String userBirth, String userSex, String userTel, String userCk,
                             String userPwd, String userPush, String androidId, String getPush) {
        // userCk is sent as agency and getPush as marketing. The pairs follow the parameter order.
        return post("signup", "nickname", nickName, "userbirth", userBirth, "usersex", userSex, "phone", userTel,
                "agency", userCk, "uloginpass", userPwd, "userpush", userPush, "androidid", androidId, "marketing", getPush);
    }

    public String signUpUserKCB(String userPwd, String userPush, String androidId, String txSeqNo, String telNo, String getPush) {
        return post("signupkcb", "uloginpass", userPwd, "userpush", userPush, "androidid", androidId,
                "txseqno", txSeqNo, "phone", telNo, "marketing", getPush);
    }

    /**
     * The four agreement fetches differ only in the "no" value, 1 to 4.
     */
    public String getJoinAgree1() {
        return post("joinagree", "no", "1");
    }

    public String getJoinAgree2() {
        return post("joinagree", "no", "2");
    }

    public String getJoinAgree3() {
        return post("joinagree", "no", "3");
    }

    public String getJoinAgree4() {
        return post("joinagree", "no", "4");
    }

    public String getPayItems() {
        // No pairs are passed, so the body holds only the gubun field.
        return post("payitems");
    }

    public String payResult(String useridx, String itemcode, String orderid, String token) {
        return post("payresult", "useridx", useridx, "itemcode", itemcode, "orderid", orderid, "token", token);
    }
}
