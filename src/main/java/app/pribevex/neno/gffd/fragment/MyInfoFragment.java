/*
 * Runs the signed-in user's own account screen as three tabs: account details, payment history and
 * usage guide. Each tab fetches its data on a fresh daemon thread built by an init method and
 * started by the caller, and results go back to the view binding through the handler. The account
 * tab also submits password and two marketing-consent changes. It compares the choices with
 * savedMarketing and savedMarketing3, which are filled by each details load and by each successful
 * edit. Navigation requests, such as customer service or signing out, go to the host activity
 * through the shared view model.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.ListBillAdapter;
import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.databinding.FragmentMyinfoBinding;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoFragment extends Fragment {

    // 뷰 모델
    private SharedViewModel sharedViewModel;
    // 프로그래스 다이얼로그
    AlertDialog progressDialog;


    // 데이터 바인딩
    FragmentMyinfoBinding binding;
    // Http 라이브러리
    HttpConnect httpConnect = new HttpConnect();
    // UI 쓰레드 핸들러
    Handler handler = new FragmentHandler(this);

    // 회원정보 조회 쓰레드
    Thread memInfoThread;
    // 결제정보 조회 쓰레드
    Thread billListThread;
    // 결제정보 조회 json
    JSONArray billlistItems;
    // 결제정보 어댑터
    ListBillAdapter lba;

    // 이용안내 쓰레드
    Thread useThread;

    // 서버에 저장된 마케팅 수신동의 (변경 여부 확인용)
    String savedMarketing = "";
    /**
     * This is the second consent flag, compared the same way. Both start as "", so until details
     * load, any selection counts as a change.
     */
    String savedMarketing3 = "";


    /**
     * The binding is kept in a field because the worker callbacks later write to its views long
     * after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyinfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views come from the binding created in onCreateView, apart from the TabHost and the
        // customer-service button, which are looked up by id.
        super.onViewCreated(view, savedInstanceState);

        // 뷰모델 초기화
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // 셰어드 프리퍼런스 초기화
        SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // 프로그래스 다이얼로그 레이아웃 설정
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The progress dialog is created once here and reused: each edit request shows it and then
        // dismisses it.
        builder.setView(R.layout.progressdialog);

        // 프로그래스 다이얼로그 생성.
        progressDialog = builder.create();

        // 탭호스트
        TabHost tabHost = view.findViewById(R.id.tabHostMyInfo);
        // setup() must run before addTab when the TabHost is not inside a TabActivity, or adding
        // tabs fails.
        tabHost.setup();

        // 첫번째 탭 만들기
        TabHost.TabSpec ts = tabHost.newTabSpec("myinfo");
        // 컨텐츠 id 설정
        ts.setContent(R.id.contentMyInfo);
        // tab 라벨
        ts.setIndicator(CreateTabView("가입정보"));
        // 탭호스트에 첫번째 탭 추가
        tabHost.addTab(ts);

        // 두번째 탭 만들기
        ts = tabHost.newTabSpec("billlist");
        // 컨텐츠 id 설정
        ts.setContent(R.id.contentBillList);
        // tab 라벨
        ts.setIndicator(CreateTabView("결제정보"));
        // 탭호스트에 두번째 탭 추가
        tabHost.addTab(ts);

        // 세번째 탭 만들기
        ts = tabHost.newTabSpec("useinfo");
        // 컨텐츠 id 설정
        ts.setContent(R.id.contentUseInfo);
        // tab 라벨
        ts.setIndicator(CreateTabView("이용안내"));
        // 탭호스트에 세번째 탭 추가
        tabHost.addTab(ts);


        // 유저 인덱스 값
        String useridx = sharePref.getString("useridx","");

        // 고객센터 버튼
        AppCompatButton cserver = view.findViewById(R.id.cs_btn);

        // 회원정보 가져오기
        memInfoInit(useridx);
        // The tab-change listener is registered only after the tabs are added, so the first tab's
        // data does not arrive through it and is loaded here instead.
        memInfoThread.setDaemon(true);
        memInfoThread.start();

        // 회원정보 변경하기
        binding.myinfoChangeinfo.setOnClickListener(view1 -> {
            // 신규 패스워드
            String newpas = binding.myinfoPwdnew.getText().toString();
            // 신규 패스워드 확인
            String newpasck = binding.myinfoPwdck.getText().toString();
            // 마케팅 수신동의 (1=수신동의, 2=비수신동의)
            String marketing = "2";
            // 선택된 버튼의 id 받아오기
            int selraid = binding.myinfoMarketingGroup.getCheckedRadioButtonId();
            // Consent is "1" only when the agree button is checked. No selection or the disagree
            // button both give "2".
            if(selraid == R.id.myinfo_marketing_agree) {
                marketing = "1";
            }
            // 마케팅 수신동의 (1=수신동의, 2=비수신동의)
            String marketing3 = "2";
            // 선택된 버튼의 id 받아오기
            selraid = binding.myinfoMarketing3Group.getCheckedRadioButtonId();
            // The second consent group maps the same way: "1" for agree, "2" otherwise.
            if(selraid == R.id.myinfo_marketing3_agree) {
                marketing3 = "1";
            }

            // 만약 변경된 정보가 없다면
            if(newpas.equals("") && marketing.equals(savedMarketing) && marketing3.equals(savedMarketing3)) {
                // 변경된 정보가 없음
                Toast.makeText(getActivity(), "변경된 정보가 없습니다.", Toast.LENGTH_SHORT).show();
            } else {
                // The new password and its confirmation must match, and two empty fields also
                // match. So a consent-only change passes here with an empty password. For example,
                // saved "1" and disagree selected gives "2", which differs from "1", and the
                // request goes out.
                if(newpas.equals(newpasck)) {
                    // 변경을 시도한다.
                    progressDialog.show();
                    // 변경된 정보 문자열을 다른 쓰레드에서도 사용하므로 final 설정
                    final String fma = marketing;
                    // The lambda needs effectively final copies, because marketing and marketing3
                    // are reassigned above.
                    final String fma3 = marketing3;
                    // 패스워드 변경.
                    Thread editThread = new Thread(() -> {
                        // 변경 결과
                        String editResult = httpConnect.editMyInfo(useridx, newpas, fma, fma3);
                        // A JSONException while building the object or reading "success" falls to
                        // the outer catch. A failure while reading "resultmsg" is caught inside
                        // the posted task.
                        try {
                            JSONObject object = new JSONObject(editResult);
                            // 성공
                            String success = object.getString("success");

                            // The outcome is handled on the main thread, where the dialog or toast
                            // is shown and the saved consent values are updated.
                            handler.post(() -> {
                                try {
                                    if (success.equals("ok")) {
                                        savedMarketing = fma;
                                        // The saved values are refreshed only on success. Pressing
                                        // change again without edits then reports no change
                                        // instead of resending.
                                        savedMarketing3 = fma3;
                                        new AlertDialog.Builder(getActivity())
                                                .setMessage("정보가 변경되었습니다.")
                                                .setPositiveButton("확인", (dialog, i) -> {
                                                })
                                                .setOnDismissListener(dialogInterface -> {
                                                })
                                                .show();
                                    } else if (success.equals("fail")) {
                                        // 정보 변경 실패
                                        Toast.makeText(getActivity(), object.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // 알 수 없는 오류
                                        Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The finally block below still dismisses the progress dialog on this
                            // path, so it never stays open after a parse error.
                            handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                        } finally {
                            // 프로그래스 다이얼로그 닫기
                            handler.post(() -> progressDialog.dismiss());
                        }
                    });

                    // The editor thread is a daemon like the other workers, and each valid press
                    // starts a new one.
                    editThread.setDaemon(true);
                    editThread.start();

                } else {
                    // 변경된 정보가 없음
                    Toast.makeText(getActivity(), "변경된 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // 회원 탈퇴버튼 클릭
        binding.myinfoSignout.setOnClickListener(view1 -> {
          // The withdrawal flow belongs to the host activity, and this screen only asks for it.
          sharedViewModel.setMainControl("gosignout");
        });
        // 고객센터 버튼 클릭
        cserver.setOnClickListener(view1 -> {
            // 고객센터 화면으로 이동
            sharedViewModel.setMainControl("gocs");
        });

        // 탭이 변경되었을 때,
        tabHost.setOnTabChangedListener(tabId -> {
            // Each selection refetches that tab's data, so switching back to a tab reloads it and
            // does not reuse earlier results.
            switch (tabId) {
                // 회원정보.
                case "myinfo":
                    // 회원정보 가져오기.
                    memInfoInit(useridx);
                    // A Thread can be started only once, so memInfoInit builds a new one before
                    // every start.
                    memInfoThread.setDaemon(true);
                    memInfoThread.start();
                    break;
                case "useinfo":
                    // 이용안내
                    useInit(useridx);
                    // useInit likewise replaces useThread, and it must run before these two calls.
                    useThread.setDaemon(true);
                    useThread.start();
                    break;
                case "billlist":
                    // 결제정보 가져오기
                    biiListInit(useridx);
                    // biiListInit replaces billListThread with a new unstarted thread each time
                    // this tab is chosen.
                    billListThread.setDaemon(true);
                    billListThread.start();
                    break;
                default:
                    break;
            }
        });

        // 결제정보 클릭 시, 동작.
        binding.billList.setOnItemClickListener((parent, view1, position, id) -> {
            // 고객센터로 이동하도록 메인액티비티로 전달.
            sharedViewModel.setMainControl("gocs");
        });

        // 이용안내 번호 초기화
        binding.myinfoUseNum.setText("");


        // 광고정보 가져오기.
        sharedViewModel.setMainControl("BANNERLIST");

    }

    /* 회원 정보 가져오기. */
    public void memInfoInit(String useridx) {
        // Builds the worker but does not start it. Callers set it as a daemon and start it, in
        // that order.
        memInfoThread = new Thread(() -> {
            String myInfo = httpConnect.getMyInfo(useridx);

            try {
                JSONObject object = new JSONObject(myInfo);
                // 결과코드
                String result = object.getString("success");

                // The fields are read inside the posted task, so a missing key is caught by the
                // inner handler. The views are updated on the main thread.
                handler.post(() -> {
                    try {
                        if(result.equals("ok")) {
                            // 로그인 아아디
                            String loginid = object.getString("uloginid");
                            // 닉네임
                            String nick = object.getString("usernick");
                            // 이름
                            object.getString("username");
                            // 로그인 패스워드
                            String loginpass = object.getString("uloginpass");
                            // 마케팅 수신동의 (1=수신동의, 2=비수신동의)
                            String marketing = object.getString("marketing");
                            String marketing3 = object.getString("marketing3");
                            savedMarketing = marketing;
                            // These become the baseline for the change check. A later edit is sent
                            // only if a consent choice differs from them or a new password is
                            // typed.
                            savedMarketing3 = marketing3;
                            binding.myinfoName.setText(nick);
                            binding.myinfoId.setText(loginid);
                            // The stored password comes from the server response and is shown in
                            // the read-only details.
                            binding.myinfoPwd.setText(loginpass);
                            // 회원정보 수정에 들어오면, 패스워드 항목은 항상 비어있도록 한다.
                            binding.myinfoPwdnew.setText("");
                            // The new-password inputs are cleared on every load, so an earlier
                            // entry never carries into a later submit.
                            binding.myinfoPwdck.setText("");

                            // 마케팅 수신동의. 1=수신동의, 2=비수신동의
                            if(marketing.equals("1")) {
                                // 수신동의
                                binding.myinfoMarketingAgree.setChecked(true);
                            } else if(marketing.equals("2")) {
                                // 비수신 동의
                                binding.myinfoMarketingDisagree.setChecked(true);
                            } else {
                                // 기본 비수신
                                binding.myinfoMarketingDisagree.setChecked(true);
                            }

                            // 마케팅 수신동의. 1=수신동의, 2=비수신동의
                            if(marketing3.equals("1")) {
                                // 수신동의
                                binding.myinfoMarketing3Agree.setChecked(true);
                            } else if(marketing3.equals("2")) {
                                // 비수신 동의
                                binding.myinfoMarketing3Disagree.setChecked(true);
                            } else {
                                // 기본 비수신
                                binding.myinfoMarketing3Disagree.setChecked(true);
                            }


                        } else if(result.equals("memberidxnone")) {
                            // 회원 고유번호 누락
                            Toast.makeText(getActivity(), "회원 고유번호 누락", Toast.LENGTH_SHORT).show();
                        } else if(result.equals("fail")) {
                            // 회원정보 가져오기 실패
                            Toast.makeText(getActivity(), object.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                        } else {
                            // 알 수 없는 오류
                            Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });

            } catch (JSONException e) {
                // This catch only covers the JSON build and the "success" read. Errors inside the
                // posted branch are handled by the inner catch.
                e.printStackTrace();
                // 에러메시지
                handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
            }
        });
    }


    /* 결제 정보 가져오기. */
    public void biiListInit(String useridx) {
        // Builds an unstarted payment-history worker. The caller starts it, and the adapter is
        // rebuilt from the newly returned array each time.
        billListThread = new Thread(() -> {
            String payItemList = httpConnect.memberBillList(useridx);
            // The raw response is written to the log at error level on every fetch.
            Log.e("payItemList",payItemList);
            try{
                JSONObject object = new JSONObject(payItemList);
                // 결과 코드 추출
                String result = object.getString("success");
                // 결과가 있을때
                if(result.equals("ok")) {
                    // 결제 정보를 제이슨 어레이 타입으로.
                    billlistItems = object.getJSONArray("billlist");
                    handler.post(() -> {
                        // 결제정보 표기
                        binding.billList.setVisibility(View.VISIBLE);
                        // 결제항목 없음 메시지 표기 안함.
                        binding.billNoitem.setVisibility(View.GONE);
                        // 결제정보 어댑터 연결
                        lba = new ListBillAdapter(getActivity(), billlistItems);
                        // A new adapter replaces the old one, so the list always shows the latest
                        // fetched array.
                        binding.billList.setAdapter(lba);
                    });
                } else if(result.equals("no")) {
                    // 결제 정보 없음
                    handler.post(() -> {
                        // 결제정보 표기 안함.
                        binding.billList.setVisibility(View.GONE);
                        // 결제항목 없음 메시지 표기
                        binding.billNoitem.setVisibility(View.VISIBLE);
                    });
                }
            } catch (JSONException e) {
                // A parse failure shows the empty-list message. A "success" value other than "ok"
                // or "no" posts nothing and leaves the views as they were.
                e.printStackTrace();
                // 결제 정보 없음
                handler.post(() -> {
                    // 결제정보 표기 안함.
                    binding.billList.setVisibility(View.GONE);
                    // 결제항목 없음 메시지 표기
                    binding.billNoitem.setVisibility(View.VISIBLE);
                });
            }
        });


    }


    /**
     * Builds an unstarted worker that fills the usage-guide table from the point-check response.
     * The caller must set it as a daemon and start it.
     */
    public void useInit(String useridx) {
        useThread = new Thread(() -> {
            String pointCheck = httpConnect.pointCheck(useridx);
            try {
                JSONObject object = new JSONObject(pointCheck);

                // 성공 여부
                String result = object.getString("success");

                // "ok" and "no" both fill and show the table from the same four fields. Only other
                // values, or a parse error, show the message instead.
                if(result.equals("ok")) {
                    // 안내번호
                    String arstelno = object.getString("arstelno");
                    // 아디
                    String arsid = object.getString("arsid");
                    // 패스워드
                    String arspass = object.getString("arspass");
                    // 상담시간
                    String arsctime = object.getString("arsctime");

                    handler.post(() -> {
                        binding.myinfoUseTable.setVisibility(View.VISIBLE);
                        binding.myinfoUseMsg.setVisibility(View.GONE);
                        binding.myinfoUseNum.setText(arstelno);
                        binding.myinfoUseId.setText(arsid);
                        binding.myinfoUsePwd.setText(arspass);
                        binding.myinfoUseTime.setText(arsctime);
                    });

                } else if(result.equals("no")) {
                    // 안내번호
                    String arstelno = object.getString("arstelno");
                    // 아디
                    String arsid = object.getString("arsid");
                    // 패스워드
                    String arspass = object.getString("arspass");
                    // 상담시간
                    String arsctime = object.getString("arsctime");

                    // Same view updates as the "ok" branch, taken from the "no" response's fields.
                    handler.post(() -> {
                        binding.myinfoUseTable.setVisibility(View.VISIBLE);
                        binding.myinfoUseMsg.setVisibility(View.GONE);
                        binding.myinfoUseNum.setText(arstelno);
                        binding.myinfoUseId.setText(arsid);
                        binding.myinfoUsePwd.setText(arspass);
                        binding.myinfoUseTime.setText(arsctime);
                    });
                } else {
                    // 이용 안내 테이블 보이지 않기, 이용안내 메시지 보이기.
                    handler.post(() -> {
                        // The table is hidden and the fallback message shown for any other result
                        // code.
                        binding.myinfoUseTable.setVisibility(View.GONE);
                        binding.myinfoUseMsg.setVisibility(View.VISIBLE);
                    });
                }

            } catch (JSONException e) {
                // A missing key or bad JSON, even on the "ok" or "no" path, lands here and shows
                // the fallback message.
                e.printStackTrace();
                // 문제가 발생한 경우.
                // 이용 안내 테이블 보이지 않기.
                // 이용안내 메시지 보이기.
                handler.post(() -> {
                    binding.myinfoUseTable.setVisibility(View.GONE);
                    binding.myinfoUseMsg.setVisibility(View.VISIBLE);
                });
            }
        });
    }


    /**
     * Builds a tab indicator from the tab_menu layout with the given label. The view is inflated
     * with no parent, and addTab attaches it to the tab widget.
     */
    private View CreateTabView(String tabtext) {
        View tabview = getLayoutInflater().inflate(R.layout.tab_menu, null);
        TextView tv = tabview.findViewById(R.id.tabLabel);
        tv.setText(tabtext);

        return tabview;
    }


}
