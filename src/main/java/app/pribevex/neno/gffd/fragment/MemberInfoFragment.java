/*
 * Shows one member's profile, fetched by the "idx" argument, and lets the signed-in user call,
 * report or block that member. Each network call runs on its own daemon thread and posts every
 * view change back through the handler. The call flow starts with a point check and only opens the
 * call dialog when the server answers "ok". Report and block send a request from their dialogs
 * and, on success, tell the host activity to go back to the list. The host is reached through the
 * activity-scoped SharedViewModel. The fields idx, sharePref and flagmsg are shared by all these
 * callbacks.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberInfoFragment extends Fragment {

    // 뷰 모델
    private SharedViewModel sharedViewModel;
    // shared preference
    SharedPreferences sharePref;

    // 회원 고유번호
    String idx;

    // 신고코드에 대한 변수
    String flagmsg = "";

    // Http 라이브러리
    HttpConnect httpConnect = new HttpConnect();

    // UI 쓰레드 핸들러
    Handler handler = new FragmentHandler(this);

    /**
     * Only inflates the layout without attaching it to the container. All view lookups and
     * listeners wait for onViewCreated, when the views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_memberinfo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout is inflated in onCreateView, so every findViewById below finds its view.
        super.onViewCreated(view, savedInstanceState);

        // 뷰모델 초기화
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // 셰어드 프리퍼런스 초기화
        sharePref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // idx 값 얻어오기
        idx = getArguments().getString("idx");

        // 각 뷰들 아이디 값으로 연결
        TextView callPhone1Text = view.findViewById(R.id.member_info_callphone1);
        TextView reportText = view.findViewById(R.id.member_info_report);
        TextView blockText = view.findViewById(R.id.member_info_block);

        ImageView imageView = view.findViewById(R.id.member_info_image);
        ImageView callPhoneIcon = view.findViewById(R.id.member_info_callphone);

        TextView infoText = view.findViewById(R.id.member_info_text);
        TextView customText = view.findViewById(R.id.member_info_custom_text);

        LinearLayout defaultLayout = view.findViewById(R.id.member_info_default);
        LinearLayout customLayout = view.findViewById(R.id.member_info_custom);

        TextView backText = view.findViewById(R.id.meminfo_back);


        // 멤버 정보 가져오기
        Thread memberInfoThread = new Thread(() -> {
            // 성공, 닉네임, 이미지url, 유저정보, 컨텐츠
            String memberInfo = httpConnect.getMemberInfo(idx);

            // Every key is read with getString, which throws JSONException when a key is missing.
            // A response lacking any one of them falls into the catch and shows the default
            // layout, as a failed request does.
            try{
                JSONObject object = new JSONObject(memberInfo);

                // 결과메시지
                String result = object.getString("success");
                // 이미지값
                String userImage = object.getString("userimg");
                // 유저 닉네임
                object.getString("usernickname");
                // 유저정보
                String userInfo = object.getString("userinfo");
                // html 형식의 컨텐츠
                String contentInfo = object.getString("usercontentinfo");

                // Only "ok" shows the custom layout with the member's text, HTML content and
                // image. Any other value leaves the default layout visible.
                if(result.equals("ok")) {
                    // Views may only be touched on the main thread, so the results are posted
                    // through the handler rather than set from this worker.
                    handler.post(() -> {
                        infoText.setText(userInfo);

                        defaultLayout.setVisibility(View.GONE);
                        customLayout.setVisibility(View.VISIBLE);
                        // The legacy mode treats block elements as separated by blank lines when
                        // the HTML is turned into styled text.
                        customText.setText(Html.fromHtml(contentInfo, Html.FROM_HTML_MODE_LEGACY));
                        // 이미지
                        Glide.with(getActivity())
                                .load(Uri.parse(userImage))
                                .transform(new CenterCrop())
                                .placeholder(R.drawable.logo)
                                .error(R.drawable.logo)
                                .fallback(R.drawable.logo).into(imageView);
                    });
                } else {
                    // This is a non-"ok" answer: the default layout is shown and the custom one is
                    // hidden.
                    handler.post(() -> {
                        defaultLayout.setVisibility(View.VISIBLE);
                        customLayout.setVisibility(View.GONE);
                    });
                }

            } catch (JSONException e){
                // A malformed or incomplete response ends up with the same screen as a non-"ok"
                // result.
                e.printStackTrace();
                handler.post(() -> {
                    defaultLayout.setVisibility(View.VISIBLE);
                    customLayout.setVisibility(View.GONE);
                });
            }
        });
        // setDaemon must be called before start, or Thread throws IllegalThreadStateException.
        memberInfoThread.setDaemon(true);
        memberInfoThread.start();


        // 전화번호 연결 버튼 클릭
        View.OnClickListener callPhoneListener = view1 -> {
            // Each tap starts a separate check, so repeated taps send repeated requests and can
            // open more than one dialog.
            Thread pointThread = new Thread(() -> {
                // The caller's own index comes from preferences. If the user is not signed in, an
                // empty string is sent instead.
                String pointResult = httpConnect.pointCheck(sharePref.getString("useridx",""));
                try{
                    JSONObject object = new JSONObject(pointResult);
                    // 성공
                    String result = object.getString("success");
                    // Four outcomes are handled: "ok" opens the call dialog, "nopoint" shows the
                    // server's message with a charge option, "fail" reports bad member data, and
                    // anything else reports a generic error.
                    if(result.equals("ok")) {
                        // Hyphens are stripped so the number can go straight into a tel: URI; for
                        // example "12-34-56" becomes "123456".
                        String arstelno = object.getString("arstelno").replaceAll("-","");
                        String arsid = object.getString("arsid");
                        String arspass = object.getString("arspass");
                        String arsctime = object.getString("arsctime");
                        // The dialog is built inside the posted task because Dialog creation and
                        // show() need the main thread.
                        handler.post(() -> callConfirmDialog(arstelno,arsid,arspass,arsctime));
                    } else if(result.equals("nopoint")) {
                        // The server supplies the wording for the no-points case, and
                        // justAlertDialog shows it.
                        String resultmsg = object.getString("resultmsg");
                        handler.post(() -> justAlertDialog(resultmsg));
                    } else if(result.equals("fail")){
                        handler.post(() -> Toast.makeText(getActivity(), "회원정보가 잘못 되었습니다.", Toast.LENGTH_SHORT).show());
                    } else {
                        handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure, including a missing key on the "ok" path, gives the generic
                    // error toast.
                    handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                }
            });

            pointThread.setDaemon(true);
            pointThread.start();
        };
        // 전화아이콘 눌렀을 때
        callPhoneIcon.setOnClickListener(callPhoneListener);
        // 전화텍스트 눌렀을 때
        callPhone1Text.setOnClickListener(callPhoneListener);


        // 신고 버튼
        reportText.setOnClickListener(view1 -> {
            // This only opens the dialog. Choosing a reason and sending the report happen inside
            // reportConfirmDialog.
            reportConfirmDialog();
        });

        // 차단 버튼
        blockText.setOnClickListener(view1 -> {
            blockConfirmDialog();
        });

        // 정보에서 빠져나가기.
        backText.setOnClickListener(view1 -> {
            // The host activity watches mainControl and does the navigation, so this fragment
            // never pops itself.
            sharedViewModel.setMainControl("goback");
        });

        // 광고 불러오기
        sharedViewModel.setMainControl("BANNERLIST");
    }

    // 전화걸기 확인 다이얼로그
    public void callConfirmDialog(String tel, String id, String pass, String time) {
        // 다이얼로그 설정
        final Dialog pdialog = new Dialog(getActivity(), R.style.Theme_210820_PON_Dialog);
        // 다이얼로그 커스텀 타이틀 미사용
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, or the window rejects the feature
        // request.
        pdialog.setContentView(R.layout.dialog_callphone);
        pdialog.show();

        // 전화번호 안내
        TextView pnum = pdialog.findViewById(R.id.callphone_pnum);
        // 회원 아디 안내
        TextView uid = pdialog.findViewById(R.id.callphone_id);
        // 회원 패스워드 안내
        TextView upwd = pdialog.findViewById(R.id.callphone_pwd);
        // 상담가능 시간
        TextView utime = pdialog.findViewById(R.id.callphone_time);

        // 정보 수신 정보 수신 설정
        pnum.setText(tel);
        uid.setText(id);
        upwd.setText(pass);
        utime.setText(time);


        // 확인 버튼
        AppCompatButton ok = pdialog.findViewById(R.id.callphone_ok);
        // 취소 버튼
        AppCompatButton cancel = pdialog.findViewById(R.id.callphone_cancel);

        // 확인 버튼
        ok.setOnClickListener(view1 -> {
            // The dialog is dismissed before the call activity starts, so it is not left open
            // behind it.
            pdialog.dismiss();
            // 전화걸기
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            // ACTION_CALL dials without the dialer's confirmation step. Android allows this only
            // when CALL_PHONE has been granted; without it, startActivity throws
            // SecurityException.
            startActivity(intent);
        });
        // 취소버튼
        cancel.setOnClickListener(view1 -> pdialog.dismiss());
    }

    // 신고하기 확인 다이얼로그
    public void reportConfirmDialog() {
        // 다이얼로그 설정
        final Dialog pdialog = new Dialog(getActivity(), R.style.Theme_210820_PON_Dialog);
        // 다이얼로그 커스텀 타이틀 미사용
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same setup order as the call dialog: no title, then the content, then show, then the
        // view lookups.
        pdialog.setContentView(R.layout.dialog_report);
        pdialog.show();

        // 신고 라디오 버튼 그룹
        RadioGroup rptype = pdialog.findViewById(R.id.report_type_group);
        // 단어 사용
        RadioButton word = pdialog.findViewById(R.id.report_type_word);
        // 광고 및 기타
        RadioButton ad = pdialog.findViewById(R.id.report_type_ad);
        // 성인 및 청소년 유해정보
        RadioButton adult = pdialog.findViewById(R.id.report_type_adult);
        // 동일 에코
        RadioButton sameeco = pdialog.findViewById(R.id.report_type_again);
        // 기타
        RadioButton etc = pdialog.findViewById(R.id.report_type_etc);
        // 기타 텍스트
        EditText etc_text = pdialog.findViewById(R.id.report_text_etc);
        // 라디오버튼 체크리스너 설정
        rptype.setOnCheckedChangeListener((radioGroup, i) -> {
            // flagmsg stores the visible label of the chosen button, so the server receives the
            // label text rather than an id. Because the group starts unchecked, a reason must be
            // picked, which runs this listener, before the OK check can pass.
            switch (i) {
                // 단어 사용 메시지 설정
                case R.id.report_type_word:
                    flagmsg = word.getText().toString();
                    etc_text.setVisibility(View.GONE);
                    break;
                // 광고 및 기타 메시지 설정
                case R.id.report_type_ad:
                    flagmsg = ad.getText().toString();
                    etc_text.setVisibility(View.GONE);
                    break;
                // 성인 및 청소년 유해 정보
                case R.id.report_type_adult:
                    flagmsg = adult.getText().toString();
                    etc_text.setVisibility(View.GONE);
                    break;
                // 동일 에코 및 반복적 신고
                case R.id.report_type_again:
                    flagmsg = sameeco.getText().toString();
                    etc_text.setVisibility(View.GONE);
                    break;
                // 기타
                case R.id.report_type_etc:
                    // Choosing Other clears any earlier text and shows the input field, since only
                    // this reason requires a description.
                    flagmsg = etc.getText().toString();
                    etc_text.setText("");
                    etc_text.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // 확인 버튼
        AppCompatButton ok = pdialog.findViewById(R.id.report_ok);
        // 닫기 버튼
        AppCompatButton close = pdialog.findViewById(R.id.report_close);

        // 확인 버튼
        ok.setOnClickListener(view -> {
            // 선택안된 버튼의 id = -1
            int sid = rptype.getCheckedRadioButtonId();
            // 신고구분을 선택하지 않았을 때
            if(sid == -1) {
                // 메시지.
                Toast.makeText(getActivity(), "신고 구분을 선택하여 주세요.", Toast.LENGTH_SHORT).show();
            } else {
                // The Other reason needs typed text before sending. Every other reason is sent at
                // once.
                if(sid == R.id.report_type_etc) {
                    // 기타일 경우, 설명 정보를 입력하였는지 체크
                    String e_text = etc_text.getText().toString();
                    // An empty field blocks the request and keeps the dialog open so the user can
                    // type.
                    if (e_text.length() <= 0) {
                        Toast.makeText(getActivity(), "기타 사유를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                    } else {
                        // 기타
                        Thread reportThread = new Thread(() -> {
                            // The request runs off the main thread. The EditText is read here on
                            // the worker as the text it holds at this point.
                            String reportResult = httpConnect.reportMember(sharePref.getString("useridx",""), idx, flagmsg, etc_text.getText().toString());
                            try{
                                JSONObject object = new JSONObject(reportResult);
                                String result = object.getString("success");
                                // On "ok" the dialog closes, the server's message is shown, and
                                // the host is told to return to the list. Any other value keeps
                                // the dialog open with an error toast.
                                if(result.equals("ok")) {
                                    String resultmsg = object.getString("resultmsg");
                                    handler.post(() -> {
                                        pdialog.dismiss();
                                        Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                                        sharedViewModel.setMainControl("golist");
                                    });
                                } else {
                                    handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                            }
                        });

                        // Marked daemon before starting, as the other workers are.
                        reportThread.setDaemon(true);
                        reportThread.start();
                    }

                } else {
                    // 기타 제외사항
                    Thread reportThread = new Thread(() -> {
                        // The extra text is still passed for the fixed reasons. Because switching
                        // away from Other does not clear the field, it holds whatever was last
                        // typed there, or empty.
                        String reportResult = httpConnect.reportMember(sharePref.getString("useridx",""), idx, flagmsg, etc_text.getText().toString());

                        try{
                            JSONObject object = new JSONObject(reportResult);
                            String result = object.getString("success");
                            if(result.equals("ok")) {
                                String resultmsg = object.getString("resultmsg");
                                handler.post(() -> {
                                    pdialog.dismiss();
                                    Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                                    sharedViewModel.setMainControl("golist");
                                });
                            } else {
                                handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                        }
                    });

                    // This is the same daemon start as the Other branch. Each OK press starts its
                    // own request.
                    reportThread.setDaemon(true);
                    reportThread.start();
                }
            }
        });

        // 닫기 버튼
        close.setOnClickListener(view -> pdialog.dismiss());
    }

    /**
     * Asks to block the member, with an optional reason. The request runs only after OK, and
     * success closes the dialog and returns the host to the list.
     */
    public void blockConfirmDialog() {
        // 다이얼로그 설정
        final Dialog pdialog = new Dialog(getActivity(), R.style.Theme_210820_PON_Dialog);
        // 다이얼로그 커스텀 타이틀 미사용
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature comes before setContentView here too. The view lookups follow
        // show().
        pdialog.setContentView(R.layout.dialog_block);
        pdialog.show();

        // 기타 텍스트
        EditText etc_text = pdialog.findViewById(R.id.block_text_etc);

        // 확인 버튼
        AppCompatButton ok = pdialog.findViewById(R.id.block_ok);
        // 닫기 버튼
        AppCompatButton close = pdialog.findViewById(R.id.block_close);

        // 확인 버튼
        ok.setOnClickListener(view -> {
            // 정보 수신
            Thread blockThread = new Thread(() -> {
                // Unlike reporting, the reason field is not checked, so an empty string can be
                // sent.
                String blockResult = httpConnect.blockMember(sharePref.getString("useridx",""), idx, etc_text.getText().toString());
                try{
                    JSONObject object = new JSONObject(blockResult);
                    String result = object.getString("success");
                    // Only "ok" reads resultmsg and leaves the screen. Other answers or parse
                    // errors just show a toast, and the dialog stays open for a retry.
                    if(result.equals("ok")) {
                        String resultmsg = object.getString("resultmsg");
                        handler.post(() -> {
                            pdialog.dismiss();
                            Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                            // The host's list screen is reached through the shared view model, the
                            // same path report success uses.
                            sharedViewModel.setMainControl("golist");
                        });
                    } else {
                        handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.post(() -> Toast.makeText(getActivity(), "에러가 발생 했습니다.", Toast.LENGTH_SHORT).show());
                }
            });

            // Each press of OK starts a new daemon worker, so pressing again before a reply sends
            // another block request.
            blockThread.setDaemon(true);
            blockThread.start();
        });

        // 닫기 버튼
        close.setOnClickListener(view -> pdialog.dismiss());
    }


    // 알릴 필요가 있을 때,
    // 포인트 충전 메시지
    public void justAlertDialog(String msg) {
        // Shows a server message with two buttons. The positive one asks the host to open the
        // payment screen through "gopay", and the negative one just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton("확인", (dialog, i) ->
                        // 충전 누름
                        sharedViewModel.setMainControl("gopay")
                )
                .setNegativeButton("닫기", (dialog, i) ->
                        // 닫기
                        dialog.dismiss()
                )
                .setOnDismissListener(dialogInterface -> {
                })
                .show();
    }

}
