/*
 * Runs the login screen. It prefills the ID and checkbox states from default shared preferences,
 * checks both fields locally, then sends the credentials on a daemon thread and handles the JSON
 * reply on the main thread. On "ok" it stores the returned useridx, both checkbox choices, the ID
 * and the password, sets the ApplicationGlobal login fields and sends "loginok" to the shared view
 * model. Each known error code has its own toast, and the other buttons only send "gosignin" or
 * "gofindpwd".
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class LoginFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    HttpConnect httpConnect = new HttpConnect();

    /**
     * Worker threads post their results through this handler so that views, preferences and
     * dialogs are touched only on the main thread.
     */
    Handler handler = new FragmentHandler(this);

    AlertDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        progressDialog = builder.create();

        EditText login_id = view.findViewById(R.id.login_id);
        EditText login_pwd = view.findViewById(R.id.login_pwd);

        CheckBox login_id_save = view.findViewById(R.id.login_id_save);
        CheckBox login_login_auto = view.findViewById(R.id.login_login_auto);

        // The ID is prefilled only when "saveid" was true at the last successful login.
        // FindPwdFragment also writes "userid", so the prefill may be the phone number from a
        // recovery request.
        boolean is_save_id = prefs.getBoolean("saveid",false);
        if(is_save_id){
            login_id.setText(prefs.getString("userid",""));
            login_id_save.setChecked(true);
        }
        // Only the checkbox state is restored here, and this fragment starts no login by itself.
        boolean is_auto_login = prefs.getBoolean("autologin",false);
        if(is_auto_login){
            login_login_auto.setChecked(true);
        }

        AppCompatButton login_btn = view.findViewById(R.id.login_btn);
        AppCompatButton login_find_pwd = view.findViewById(R.id.login_find_pwd);
        AppCompatButton loginTosignin = view.findViewById(R.id.loginTosignin);



        loginTosignin.setOnClickListener((View v)->{
            sharedViewModel.setMainControl("gosignin");
        });

        login_btn.setOnClickListener((View v)->{
            String id = login_id.getText().toString();
            String pwd = login_pwd.getText().toString();
            // The ID is checked before the password, and nothing is sent while either one is
            // empty.
            if(id.equals("")){
                Toast.makeText(getActivity(), "아이디를 입력 해주세요.", Toast.LENGTH_SHORT).show();
            }else if(pwd.equals("")){
                Toast.makeText(getActivity(), "비밀번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
            }else{
                // Hides the soft keyboard before the progress dialog covers the form.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                progressDialog.show();
                Thread thread = new Thread(() -> {
                    String response = httpConnect.getLogin(id,pwd);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String success = jsonObject.getString("success");
                        // Every branch runs on the main thread because it touches preferences,
                        // globals, toasts and the view model.
                        handler.post(() -> {
                            if(success.equals("ok")){
                                // If the reply has no "useridx", the error is only logged, useridx
                                // stays null, and the null is stored and used while login still
                                // goes ahead.
                                String useridx = null;
                                try {
                                    useridx = jsonObject.getString("useridx");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("useridx", useridx);
                                // The checkbox states are saved only on success, so a failed
                                // attempt leaves the earlier choices in place.
                                editor.putBoolean("saveid",login_id_save.isChecked());
                                editor.putBoolean("autologin",login_login_auto.isChecked());
                                editor.putString("userid", id);
                                editor.putString("userpwd", pwd);

                                // The globals are set before the commit and before the "loginok"
                                // signal, so whoever handles that signal sees the logged-in state.
                                // ListFragment reads both fields.
                                ApplicationGlobal.isLogin = true;
                                ApplicationGlobal.useridx = useridx;

                                // commit writes synchronously, so the stored values exist before
                                // the screen changes.
                                editor.commit();


                                sharedViewModel.setMainControl("loginok");
                            }else if(success.equals("uloginidnone")) {
                                Toast.makeText(getActivity(), "아이디를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                            }else if(success.equals("uloginpassnone")) {
                                Toast.makeText(getActivity(), "비밀번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
                            }else if(success.equals("uloginpasserror")) {
                                Toast.makeText(getActivity(), "비밀번호가 틀렸습니다.", Toast.LENGTH_SHORT).show();
                            }else if(success.equals("uloginiderror")) {
                                Toast.makeText(getActivity(), "존재하지 않는 회원 입니다", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getActivity(),"알 수 없는 에러.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not JSON, or has no "success" key, shows the generic
                        // error, and nothing is saved.
                        handler.post(() -> Toast.makeText(getActivity(),"알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                    } finally {
                        // The dismissal is queued after the result post, so the dialog closes last
                        // on both the success and the error path.
                        handler.post(() -> {
                            progressDialog.dismiss();
                        });
                    }
                });
                thread.setDaemon(true);
                thread.start();
            }
        });

        login_find_pwd.setOnClickListener((View v)->{
            sharedViewModel.setMainControl("gofindpwd");
        });

        // Sends this screen's state signal once the listeners are in place.
        sharedViewModel.setMainControl("BANNERLISTMEMBERLOGIN");
    }
}
