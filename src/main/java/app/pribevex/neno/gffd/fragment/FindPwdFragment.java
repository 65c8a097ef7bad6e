/*
 * Runs a two-step password recovery screen. The first tap of the confirm button sends the entered
 * phone number to the server. When the server answers "ok", the code-entry row appears and a
 * three-minute countdown starts. While that countdown runs (inLive is true), the same button
 * instead sends the phone number and the entered code for verification. Each request runs on a
 * daemon thread and posts its result, and the closing of the progress dialog, back through the
 * handler. A verified code tells the shared view model to open the password-change screen, and an
 * expired countdown hides the code row so the next tap asks for a new code.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are shared by the confirm-button listener and the countdown timer, both set up in
 * onViewCreated.
 */
public class FindPwdFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    HttpConnect httpConnect = new HttpConnect();

    /**
     * Worker threads post every view, toast and preference update through this handler instead of
     * touching the UI themselves.
     */
    Handler handler = new FragmentHandler(this);

    /**
     * Shown before each request and dismissed from the worker's finally block, so it closes after
     * a parse failure as well as after a normal reply.
     */
    AlertDialog progressDialog;

    /**
     * Chooses which request the confirm button sends: false means request a code, true means
     * verify one. It is written only in posted runnables and in the timer's onFinish, so it
     * changes only on the main thread.
     */
    boolean inLive = false;
    /**
     * Assigned at the end of onViewCreated and started only from a posted success reply, which
     * cannot run before that assignment.
     */
    CountDownTimer inTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_findpwd, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // On a successful code request the phone number is saved here under "userid", the same key
        // LoginFragment reads to prefill its ID field.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        progressDialog = builder.create();

        EditText findpwd_text_pnum = view.findViewById(R.id.findpwd_text_pnum);

        EditText findpwd_innum = view.findViewById(R.id.findpwd_innum);

        LinearLayout findpwd_inlinear = view.findViewById(R.id.findpwd_inlinear);

        TextView findpwd_timmer = view.findViewById(R.id.findpwd_timmer);

        AppCompatButton findpwd_injung = view.findViewById(R.id.findpwd_injung);
        AppCompatButton findpwd_login = view.findViewById(R.id.findpwd_login);

        // One button serves both steps, and inLive decides which request it sends.
        findpwd_injung.setOnClickListener((View v)->{
            String phone_num = findpwd_text_pnum.getText().toString();
            // An empty phone number stops here, and no request or dialog is started.
            if(phone_num.equals("")){
                Toast.makeText(getActivity(), "휴대폰번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
            }else {
                if(!inLive){
                    progressDialog.show();
                    // A daemon thread, so a pending request does not keep the process alive on its
                    // own.
                    Thread thread = new Thread(() -> {
                        String response = httpConnect.findpwd(phone_num);
                        try {
                            // A reply that is not JSON, or has no "success" key, goes to the catch
                            // below and shows the generic error toast.
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            // The branching runs on the main thread because it edits preferences,
                            // shows toasts and changes view visibility.
                            handler.post(() -> {
                                try {
                                    if(success.equals("ok")){
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString("userid", phone_num);
                                        // commit writes synchronously, so the saved number is in
                                        // place before the next step.
                                        editor.commit();

                                        Toast.makeText(getActivity(),jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                        findpwd_inlinear.setVisibility(View.VISIBLE);
                                        // Switches the button to verification mode before the
                                        // countdown starts, and onFinish switches it back.
                                        inLive = true;
                                        inTimer.start();
                                    }else if(success.equals("memberout")) {
                                        Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                    }else if(success.equals("smsover")) {
                                        Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                    }else if(success.equals("nomember")) {
                                        Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                    }else if(success.equals("error")) {
                                        Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.post(() -> Toast.makeText(getActivity(),"알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                        } finally {
                            handler.post(() -> {
                                progressDialog.dismiss();
                            });
                        }
                    });
                    thread.setDaemon(true);
                    thread.start();
                }else if(inLive){
                    // phone_num is read again at tap time, so if the number field was edited after
                    // the code request, the edited number is sent with the code.
                    String innum = findpwd_innum.getText().toString();
                    if(innum.equals("")){
                        Toast.makeText(getActivity(), "인증번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                    }else {
                        progressDialog.show();
                        Thread thread = new Thread(() -> {
                            String response = httpConnect.inConfirm(phone_num,innum);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String success = jsonObject.getString("success");
                                handler.post(() -> {
                                    try {
                                        if(success.equals("ok")){
                                            // Only a verified code leaves this screen. Every other
                                            // reply keeps the user here with the row and timer
                                            // still running.
                                            sharedViewModel.setMainControl("gochangepwd");
                                        }else if(success.equals("uloginidnone")) {
                                            Toast.makeText(getActivity(), "전화번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                                        }else if(success.equals("certnone")) {
                                            // The two "none" replies get fixed local messages, and
                                            // "fail_cert" shows the server's text.
                                            Toast.makeText(getActivity(), "인증번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                                        }else if(success.equals("fail_cert")) {
                                            Toast.makeText(getActivity(), jsonObject.getString("resultmsg"), Toast.LENGTH_SHORT).show();
                                        }else{
                                            Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed verification reply shows the generic toast, while
                                // the countdown and inLive stay unchanged.
                                handler.post(() -> Toast.makeText(getActivity(),"알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                            } finally {
                                handler.post(() -> {
                                    progressDialog.dismiss();
                                });
                            }
                        });
                        thread.setDaemon(true);
                        thread.start();
                    }
                }
            }
        });

        findpwd_login.setOnClickListener((View v)->{
            sharedViewModel.setMainControl("gologin");
        });

        // 3 * 60 * 1000 = 180000 ms in total, with a tick every 1000 ms.
        inTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Builds minutes and leftover seconds. For example, 125400 ms gives toMinutes 2,
                // and toSeconds 125 minus 120 gives 5, so the text is "02:05".
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                findpwd_timmer.setText(hms);
            }
            @Override
            public void onFinish() {
                // On expiry the code row hides and inLive resets, so the next tap requests a fresh
                // code, and the last timer text stays as it was.
                findpwd_inlinear.setVisibility(View.GONE);
                inLive = false;
            }
        };

        // Tells the shared view model which screen state applies, and that value is read
        // elsewhere.
        sharedViewModel.setMainControl("BANNERLISTMEMBERPASS");
    }
}
