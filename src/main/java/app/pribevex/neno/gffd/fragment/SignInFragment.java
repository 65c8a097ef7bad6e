/*
 * Runs the sign-up screen in two modes, chosen by whether the fragment has arguments. With
 * arguments, the phone number and a transaction number come from them, and the user gives only a
 * password and terms consent. Without arguments, the user also enters name, birth, sex, carrier
 * and phone. The sign-up button checks the fields locally, then sends them on a daemon thread
 * through HttpConnect and passes the JSON reply to the main thread through the handler field. On
 * success the returned ids go into default preferences and ApplicationGlobal and SharedViewModel
 * is told; other reply codes show toasts. A second daemon thread, started at view creation, loads
 * four terms texts into the screen.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.ApplicationGlobal;
import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every SharedViewModel.setMainControl call in this class passes one of four fixed strings:
 * gologin, goinjung, signinok or BANNERLISTMEMBERJOIN.
 */
public class SignInFragment extends Fragment {

    /**
     * Obtained in onViewCreated with requireActivity() as owner, so it is the same instance the
     * activity and its other fragments get from a ViewModelProvider on that activity; it is null
     * until onViewCreated runs.
     */
    private SharedViewModel sharedViewModel;
    /**
     * Rebuilt from R.layout.progressdialog in each onViewCreated. It is shown at the start of
     * every sign-up tap and dismissed on each exit path: directly when a local check fails, or
     * through the handler once a request thread ends.
     */
    AlertDialog progressDialog;
    /**
     * One instance serves both the sign-up request threads and the terms loading thread, and these
     * can run at the same time.
     */
    HttpConnect httpConnect = new HttpConnect();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the fragment. The posts below assume that thread is the main thread. Posts that arrive after
     * the fragment is detached are dropped.
     */
    Handler handler = new FragmentHandler(this);
    /**
     * True when the fragment was given arguments. It decides which fields are visible and which
     * request the sign-up button sends. Only the main thread reads it, in the button listener.
     */
    boolean kcbflag = false;

    /**
     * TX_SEQ_NO and TEL_NO are copied from the arguments and passed with the signUpUserKCB
     * request. Without arguments they stay empty strings. Bundle.getString returns null for a
     * missing key, so a bundle lacking these keys leaves them null.
     */
    String TX_SEQ_NO = "";
    String TEL_NO = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_signin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // The response lambdas capture this and write useridx and userid into it on a successful
        // sign-up.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        progressDialog = builder.create();
        CheckBox signin_yak = view.findViewById(R.id.signin_check_yak);
        CheckBox signin_private = view.findViewById(R.id.signin_check_private);
        CheckBox signin_ad = view.findViewById(R.id.signin_check_ad);
        CheckBox signin_marketing = view.findViewById(R.id.signin_check_marketing);
        CheckBox signin_all = view.findViewById(R.id.signin_check_all);
        TextView signin_yak_detail = view.findViewById(R.id.signin_yak_detail);
        TextView signin_private_detail = view.findViewById(R.id.signin_private_detail);
        TextView signin_ad_detail = view.findViewById(R.id.signin_ad_detail);
        TextView signin_marketing_detail = view.findViewById(R.id.signin_marketing_detail);
        ScrollView signin_scroll = view.findViewById(R.id.signin_scroll);
        ScrollView signin_scroll_yak = view.findViewById(R.id.signin_scroll_yak);
        ScrollView signin_scroll_private = view.findViewById(R.id.signin_scroll_private);
        ScrollView signin_scroll_ad = view.findViewById(R.id.signin_scroll_ad);
        ScrollView signin_scroll_marketing = view.findViewById(R.id.signin_scroll_marketing);
        TextView signin_yak_text = view.findViewById(R.id.signin_yak);
        TextView signin_private_text = view.findViewById(R.id.signin_private);
        TextView signin_ad_text = view.findViewById(R.id.signin_ad);
        TextView signin_marketing_text = view.findViewById(R.id.signin_marketing);
        EditText signin_text_name = view.findViewById(R.id.signin_text_name);
        EditText signin_text_birth = view.findViewById(R.id.signin_text_birth);
        EditText signin_text_pnum = view.findViewById(R.id.signin_text_pnum);
        EditText signin_text_pwd = view.findViewById(R.id.signin_text_pwd);
        EditText signin_text_pwdre = view.findViewById(R.id.signin_text_pwdre);
        RadioGroup signin_sex_group = view.findViewById(R.id.signin_sex_group);
        RadioGroup signin_tel_group = view.findViewById(R.id.signin_tel_group);
        AppCompatButton signin_btn = view.findViewById(R.id.signin_btn);
        // Any non-null arguments switch to the prefilled mode, even if they hold neither TX_SEQ_NO
        // nor TEL_NO.
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                // The flag is set again on every view creation, because the field keeps its value
                // when the fragment's view is destroyed and recreated.
                kcbflag = true;

                TX_SEQ_NO = bundle.getString("TX_SEQ_NO");
                TEL_NO = bundle.getString("TEL_NO");

                // The phone field shows the passed number and is disabled so it cannot be edited.
                signin_text_pnum.setText(TEL_NO);
                signin_text_pnum.setEnabled(false);

                // GONE removes name, birth, sex and carrier from the layout entirely; this mode's
                // request does not send them.
                signin_text_name.setVisibility(View.GONE);
                signin_text_birth.setVisibility(View.GONE);
                signin_sex_group.setVisibility(View.GONE);
                signin_tel_group.setVisibility(View.GONE);
            } else {
                // Every field is reset explicitly, so a recreated view does not keep the state of
                // an earlier prefilled run.
                kcbflag = false;

                signin_text_pnum.setText("");
                signin_text_pnum.setEnabled(true);

                signin_text_name.setVisibility(View.VISIBLE);
                signin_text_birth.setVisibility(View.VISIBLE);
                signin_sex_group.setVisibility(View.VISIBLE);
                signin_tel_group.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // If anything in the argument handling throws, the screen falls back to the
            // manual-entry layout so the form stays usable.
            e.printStackTrace();
            kcbflag = false;
            signin_text_pnum.setText("");
            signin_text_pnum.setEnabled(true);

            signin_text_name.setVisibility(View.VISIBLE);
            signin_text_birth.setVisibility(View.VISIBLE);
            signin_sex_group.setVisibility(View.VISIBLE);
            signin_tel_group.setVisibility(View.VISIBLE);
        }
        // Let the inner terms scroll views scroll without the outer scroll view taking the touch
        signin_scroll_yak.setOnTouchListener((view1, motionEvent) -> {
            signin_scroll.requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the event unconsumed, so the inner scroll view still receives
            // and scrolls with it.
            return false;
        });
        signin_scroll_private.setOnTouchListener((view1, motionEvent) -> {
            signin_scroll.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        signin_scroll_ad.setOnTouchListener((view1, motionEvent) -> {
            signin_scroll.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        signin_scroll_marketing.setOnTouchListener((view1, motionEvent) -> {
            signin_scroll.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // Checking the all box checks the four others. Unchecking it changes nothing, and
        // unchecking one of the four does not clear the all box, since those four have no
        // listeners here.
        signin_all.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                signin_yak.setChecked(b);
                signin_private.setChecked(b);
                signin_ad.setChecked(b);
                signin_marketing.setChecked(b);
            }
        });
        // Each detail label toggles its terms scroll view: GONE becomes VISIBLE, and any other
        // state, including INVISIBLE, becomes GONE.
        signin_yak_detail.setOnClickListener(view1 -> {
            if (signin_scroll_yak.getVisibility() == View.GONE) {
                signin_scroll_yak.setVisibility(View.VISIBLE);
            } else {
                signin_scroll_yak.setVisibility(View.GONE);
            }
        });
        signin_private_detail.setOnClickListener(view1 -> {
            if (signin_scroll_private.getVisibility() == View.GONE) {
                signin_scroll_private.setVisibility(View.VISIBLE);
            } else {
                signin_scroll_private.setVisibility(View.GONE);
            }
        });
        signin_ad_detail.setOnClickListener(view1 -> {
            if (signin_scroll_ad.getVisibility() == View.GONE) {
                signin_scroll_ad.setVisibility(View.VISIBLE);
            } else {
                signin_scroll_ad.setVisibility(View.GONE);
            }
        });
        signin_marketing_detail.setOnClickListener(view1 -> {
            if (signin_scroll_marketing.getVisibility() == View.GONE) {
                signin_scroll_marketing.setVisibility(View.VISIBLE);
            } else {
                signin_scroll_marketing.setVisibility(View.GONE);
            }
        });
        AppCompatButton signinTologin = view.findViewById(R.id.signinTologin);
        // Leaves the form as it is and only signals the view model; input already typed is not
        // cleared.
        signinTologin.setOnClickListener(view1 -> sharedViewModel.setMainControl("gologin"));

        AppCompatButton injung_another_btn = view.findViewById(R.id.injung_another_btn);
        injung_another_btn.setOnClickListener(view1 -> sharedViewModel.setMainControl("goinjung"));

        // The dialog is shown before validation, so every local failure branch below must dismiss
        // it. The request branches leave dismissal to the finally block of their worker thread.
        signin_btn.setOnClickListener(view1 -> {
            // getCheckedRadioButtonId returns -1 when no button in the group is checked. Both ids
            // are read up front, but only the manual-entry branch uses them.
            int postion_sex_gruop = signin_sex_group.getCheckedRadioButtonId();
            int postion_tel_gruop = signin_tel_group.getCheckedRadioButtonId();
            progressDialog.show();
            if (kcbflag == true) {
                // Only the first two boxes are required. The ad and marketing boxes only set the
                // two push flags sent with the request.
                if (signin_yak.isChecked() && signin_private.isChecked()) {
                    // Both password boxes must be non-empty and equal. For example, abc and abd
                    // fail here, and so does an empty pair even though the two strings match.
                    if (signin_text_pwd.getText().toString().length() != 0 && signin_text_pwdre.getText().toString().length() != 0 && signin_text_pwd.getText().toString().equals(signin_text_pwdre.getText().toString())) {
                        String nickName = signin_text_name.getText().toString();
                        String userBirth = signin_text_birth.getText().toString();
                        String userPwd = signin_text_pwd.getText().toString();
                        String userPush = "1";
                        String getPush = "0";
                        // userPush follows the ad box and getPush follows the marketing box, each
                        // as "1" or "0". The initial values are always overwritten.
                        if (signin_ad.isChecked()) {
                            userPush = "1";
                        } else {
                            userPush = "0";
                        }
                        if (signin_marketing.isChecked()) {
                            getPush = "1";
                        } else {
                            getPush = "0";
                        }

                        // The device's ANDROID_ID is read here on the main thread and sent with
                        // the request.
                        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                        // These copies are needed because userPush and getPush are reassigned
                        // above, so they are not effectively final, and a lambda can only capture
                        // effectively final locals.
                        String finalUserPush = userPush;
                        String finalGetPush = getPush;
                        Runnable runnable = () -> {
                            // The network call blocks this worker thread. The thread is a daemon,
                            // so it does not keep the process alive.
                            String data = httpConnect.signUpUserKCB(userPwd, finalUserPush, android_id, TX_SEQ_NO, TEL_NO, finalGetPush);
                            try {
                                // Parsing the reply and reading success happen on the worker
                                // thread. A reply that is not JSON, or has no success key, jumps
                                // to the outer catch, which shows the generic error toast.
                                JSONObject jsonObject = new JSONObject(data);
                                String msg = jsonObject.getString("success");
                                // All view, toast, preference and view model work is posted to the
                                // main thread through handler.
                                handler.post(() -> {
                                    try {
                                        // On ok, both ids are read before anything is written. If
                                        // either is missing, the inner catch only logs, so there
                                        // is no toast and no navigation, but the dialog still
                                        // closes.
                                        if (msg.equals("ok")) {
                                            String userIdx = jsonObject.getString("useridx");
                                            String userId = jsonObject.getString("userid");
                                            SharedPreferences.Editor editor = sp.edit();
                                            editor.putString("useridx", userIdx);
                                            editor.putString("userid", userId);
                                            // Only useridx goes into ApplicationGlobal; userid is
                                            // kept only in preferences. The globals are set before
                                            // the synchronous commit and before signinok is sent.
                                            ApplicationGlobal.isLogin = true;
                                            ApplicationGlobal.useridx = userIdx;
                                            editor.commit();
                                            sharedViewModel.setMainControl("signinok");
                                        } else if (msg.equals("phnone")) {
                                            // Each fixed code maps to a fixed toast text. The fail
                                            // codes below show the server's resultmsg text
                                            // instead.
                                            Toast.makeText(getActivity(), "전화번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("agencycknone")) {
                                            Toast.makeText(getActivity(), "통신사를 선택해주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("userbirthnone")) {
                                            Toast.makeText(getActivity(), "생년월일을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("nicknamenone")) {
                                            Toast.makeText(getActivity(), "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("sexcknone")) {
                                            Toast.makeText(getActivity(), "성별을 선택해 주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("pwnone")) {
                                            Toast.makeText(getActivity(), "비밀번호를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("marketingnone")) {
                                            Toast.makeText(getActivity(), "약관을 동의해 주세요.", Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("fail_member")) {
                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                        }else if (msg.equals("fail_outmember")) {
                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                        } else if (msg.equals("fail_module_error")) {
                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                            // Only fail_module_error and fail_remoinjung also send
                                            // goinjung after their toast.
                                            sharedViewModel.setMainControl("goinjung");
                                        } else if (msg.equals("fail_remoinjung")) {
                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                            sharedViewModel.setMainControl("goinjung");
                                        } else if (msg.equals("fail_19")) {
                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Any success value not listed above gets the generic
                                            // error toast.
                                            Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        // This catch is reached when a fail reply lacks resultmsg
                                        // or an ok reply lacks its ids. It only logs; the finally
                                        // post still closes the dialog.
                                        e.printStackTrace();
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // This runs when parsing fails on the worker thread, so no result
                                // post was queued before it.
                                handler.post(() -> {
                                    Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                });
                            } finally {
                                // Posted from finally, so it runs on every outcome. The handler
                                // runs posts in the order they were queued, so the dialog closes
                                // after the result post above has run.
                                handler.post(() -> {
                                    progressDialog.dismiss();
                                });
                            }
                        };
                        Thread t = new Thread(runnable);
                        t.setDaemon(true);
                        t.start();
                    } else {
                        // A password mismatch is caught locally, so no request is sent and the
                        // dialog is closed right away.
                        Toast.makeText(getActivity(), "비밀번호를 확인해 주세요.", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    // Missing required consent stops the flow before the password check.
                    Toast.makeText(getActivity(), "필수 약관을 동의 해주세요.", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            } else {
                // In the manual path, fields are read before any check. The checks run in this
                // order: terms, birth length, sex, carrier, name and phone, then password. The
                // first check that fails shows its toast and closes the dialog.
                String nickName = signin_text_name.getText().toString();
                String userBirth = signin_text_birth.getText().toString();
                String userTel = signin_text_pnum.getText().toString();
                if (signin_yak.isChecked() && signin_private.isChecked()) {
                    // Birth must be exactly 8 characters, and its content is not checked. Seven or
                    // nine characters fail; any eight characters pass.
                    if (userBirth.length() == 8) {
                        if (postion_sex_gruop != -1) {
                            if (postion_tel_gruop != -1) {
                                // Name and phone only have to be non-empty; their format is left
                                // to the server's reply codes.
                                if (nickName.length() != 0 && userTel.length() != 0) {
                                    if (signin_text_pwd.getText().toString().length() != 0 && signin_text_pwdre.getText().toString().length() != 0 && signin_text_pwd.getText().toString().equals(signin_text_pwdre.getText().toString())) {
                                        String userSex = "";
                                        String userCk = "";
                                        String userPwd = signin_text_pwd.getText().toString();
                                        String userPush = "1";
                                        String getPush = "0";
                                        if (signin_ad.isChecked()) {
                                            userPush = "1";
                                        } else {
                                            userPush = "0";
                                        }
                                        if (signin_marketing.isChecked()) {
                                            getPush = "1";
                                        } else {
                                            getPush = "0";
                                        }
                                        // Radio ids map to the codes sent: M or F for sex, and
                                        // SKT, KT or LG for carrier. A checked id that matches
                                        // none of these leaves an empty string.
                                        if (postion_sex_gruop == R.id.signin_sex_man) {
                                            userSex = "M";
                                        } else if (postion_sex_gruop == R.id.signin_sex_woman) {
                                            userSex = "F";
                                        }
                                        if (postion_tel_gruop == R.id.signin_tel_skt) {
                                            userCk = "SKT";
                                        } else if (postion_tel_gruop == R.id.signin_tel_kt) {
                                            userCk = "KT";
                                        } else if (postion_tel_gruop == R.id.signin_tel_lg) {
                                            userCk = "LG";
                                        }
                                        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                                        // As in the other branch, the reassigned locals are copied
                                        // into final variables so the lambda can capture them.
                                        String finalUserSex = userSex;
                                        String finalUserCk = userCk;
                                        String finalUserPush = userPush;
                                        String finalGetPush = getPush;
                                        Runnable runnable = () -> {
                                            // Same thread flow as the other branch, except it
                                            // sends the entered personal fields instead of
                                            // TX_SEQ_NO and TEL_NO. The reply codes are handled
                                            // the same way.
                                            String data = httpConnect.signUpUser(nickName, userBirth, finalUserSex, userTel, finalUserCk, userPwd, finalUserPush, android_id, finalGetPush);
                                            try {
                                                JSONObject jsonObject = new JSONObject(data);
                                                String msg = jsonObject.getString("success");
                                                handler.post(() -> {
                                                    try {
                                                        // Success stores the same keys and sends the same
                                                        // signinok signal as the prefilled branch.
                                                        if (msg.equals("ok")) {
                                                            String userIdx = jsonObject.getString("useridx");
                                                            String userId = jsonObject.getString("userid");
                                                            SharedPreferences.Editor editor = sp.edit();
                                                            editor.putString("useridx", userIdx);
                                                            editor.putString("userid", userId);
                                                            ApplicationGlobal.isLogin = true;
                                                            ApplicationGlobal.useridx = userIdx;
                                                            editor.commit();
                                                            sharedViewModel.setMainControl("signinok");
                                                        } else if (msg.equals("phnone")) {
                                                            Toast.makeText(getActivity(), "전화번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("agencycknone")) {
                                                            Toast.makeText(getActivity(), "통신사를 선택해주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("userbirthnone")) {
                                                            Toast.makeText(getActivity(), "생년월일을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("nicknamenone")) {
                                                            Toast.makeText(getActivity(), "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("sexcknone")) {
                                                            Toast.makeText(getActivity(), "성별을 선택해 주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("pwnone")) {
                                                            Toast.makeText(getActivity(), "비밀번호를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("marketingnone")) {
                                                            Toast.makeText(getActivity(), "약관을 동의해 주세요.", Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("fail_member")) {
                                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                                        }else if (msg.equals("fail_outmember")) {
                                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                                        } else if (msg.equals("fail_module_error")) {
                                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                                            sharedViewModel.setMainControl("goinjung");
                                                        } else if (msg.equals("fail_remoinjung")) {
                                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                                            sharedViewModel.setMainControl("goinjung");
                                                        } else if (msg.equals("fail_19")) {
                                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                });
                                            } catch (JSONException e) {
                                                // Only reached when the reply is not JSON or lacks
                                                // success; the generic toast is then queued ahead of
                                                // the dismiss post.
                                                e.printStackTrace();
                                                handler.post(() -> {
                                                    Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                                });
                                            } finally {
                                                // Always queued last, so the dialog closes whatever
                                                // the outcome.
                                                handler.post(() -> {
                                                    progressDialog.dismiss();
                                                });
                                            }
                                        };
                                        // A new daemon thread is started for each valid tap while
                                        // the dialog is up.
                                        Thread t = new Thread(runnable);
                                        t.setDaemon(true);
                                        t.start();
                                    } else {
                                        Toast.makeText(getActivity(), "비밀번호를 확인해 주세요.", Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "항목을 정확히 입력해 주세요.", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(getActivity(), "통신사를 선택해 주세요.", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        } else {
                            Toast.makeText(getActivity(), "성별을 선택해 주세요.", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), "생년월일을 정확히 입력해 주세요.", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    Toast.makeText(getActivity(), "필수 약관을 동의 해주세요.", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }
        });
        // Fetches the four terms texts one after another on a daemon thread. All four replies are
        // parsed and their success values read before any text is set.
        Thread thread = new Thread(() -> {
            String jstr1 = httpConnect.getJoinAgree1();
            String jstr2 = httpConnect.getJoinAgree2();
            String jstr3 = httpConnect.getJoinAgree3();
            String jstr4 = httpConnect.getJoinAgree4();
            // Worked trace: if the third reply is not JSON, the exception is thrown before any
            // post, so none of the four texts change. If all four parse and succeed but the second
            // ok reply lacks resultmsg, the first text is already posted and the third and fourth
            // are skipped.
            try {
                JSONObject json1 = new JSONObject(jstr1);
                JSONObject json2 = new JSONObject(jstr2);
                JSONObject json3 = new JSONObject(jstr3);
                JSONObject json4 = new JSONObject(jstr4);
                String ss1 = json1.getString("success");
                String ss2 = json2.getString("success");
                String ss3 = json3.getString("success");
                String ss4 = json4.getString("success");
                // A success value other than ok leaves that text view with whatever text the
                // layout gave it.
                if (ss1.equals("ok")) {
                    String strseve1 = json1.getString("resultmsg");
                    handler.post(() -> signin_yak_text.setText(strseve1));
                }
                if (ss2.equals("ok")) {
                    String strseve2 = json2.getString("resultmsg");
                    handler.post(() -> signin_private_text.setText(strseve2));
                }
                if (ss3.equals("ok")) {
                    String strseve3 = json3.getString("resultmsg");
                    handler.post(() -> signin_ad_text.setText(strseve3));
                }
                if (ss4.equals("ok")) {
                    String strseve4 = json4.getString("resultmsg");
                    handler.post(() -> signin_marketing_text.setText(strseve4));
                }
            } catch (JSONException e) {
                // The error is only logged. No toast is shown, and any texts already posted stay
                // on screen.
                e.printStackTrace();
            }
        });
        // As a daemon, this thread does not keep the process alive if the app exits mid-fetch.
        thread.setDaemon(true);
        thread.start();
        // Sent on every view creation, right after the terms thread starts and without waiting for
        // it to finish.
        sharedViewModel.setMainControl("BANNERLISTMEMBERJOIN");
    }
}
