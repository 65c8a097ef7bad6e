/*
 * Lets the user set a new password for the phone number stored under "userid". The OK button
 * checks both fields, then a daemon thread sends the number and password through HttpConnect and
 * hands the JSON reply back to the main thread through a FragmentHandler. That handler drops
 * posted work once the fragment is no longer added, so late replies never touch a detached screen.
 * Moving to another screen happens only by writing commands to the activity-scoped
 * SharedViewModel.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.databinding.FragmentChangepwdBinding;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 비밀번호 변경 화면. 비밀번호 찾기에서 인증한 휴대폰번호("userid")의 비밀번호를 바꾼 뒤 로그인으로 간다.
 */
public class ChangePwdFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    FragmentChangepwdBinding binding;

    HttpConnect httpConnect = new HttpConnect();

    /**
     * Created with the fragment on the main thread, so runnables posted from the worker run on the
     * main thread.
     */
    Handler handler = new FragmentHandler(this);

    AlertDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangepwdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        // One dialog instance is reused: it is shown before each request and dismissed from the
        // worker's finally block.
        progressDialog = builder.create();

        binding.changepwdOk.setOnClickListener((View v) -> {
            String pwd = binding.changepwdPwd.getText().toString();
            String pwdck = binding.changepwdPwdck.getText().toString();
            // Empty fields are checked before equality, so two empty fields give the input prompt
            // rather than the mismatch message.
            if (pwd.equals("") || pwdck.equals("")) {
                Toast.makeText(getActivity(), "비밀번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
            } else if (!pwd.equals(pwdck)) {
                Toast.makeText(getActivity(), "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
            } else {
                progressDialog.show();
                // 인증한 휴대폰번호
                String phone = prefs.getString("userid", "");
                Thread thread = new Thread(() -> {
                    // On any network failure HttpConnect returns the plain string "error". The
                    // JSONObject constructor then throws, and the catch shows the generic message.
                    String response = httpConnect.changePwd(phone, pwd);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String success = jsonObject.getString("success");
                        String resultmsg = jsonObject.getString("resultmsg");
                        // success and resultmsg are both read before posting, so a reply missing
                        // either key goes to the catch instead of showing a partial result.
                        handler.post(() -> {
                            Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                            if (success.equals("ok")) {
                                sharedViewModel.setMainControl("gologin");
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                    } finally {
                        // Posted after the result runnable, so the dialog closes after the message
                        // appears, on the success and the parse-failure paths alike.
                        handler.post(() -> progressDialog.dismiss());
                    }
                });
                thread.setDaemon(true);
                thread.start();
            }
        });

        binding.changepwdLogin.setOnClickListener((View v) -> sharedViewModel.setMainControl("gologin"));

        // Runs on every view creation, after both listeners are attached.
        sharedViewModel.setMainControl("BANNERLIST");
    }
}
