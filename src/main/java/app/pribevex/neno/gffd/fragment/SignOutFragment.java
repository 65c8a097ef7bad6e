/*
 * Deletes the signed-in account. It shows the stored "userid" in two places. On OK it checks the
 * consent box and then the password, and only then does a daemon thread send useridx and the
 * password through HttpConnect. The reply is handled on the main thread through FragmentHandler.
 * On "ok" it clears the global login state, switches the drawer header to its signed-out view and
 * sends "golist" through SharedViewModel. Otherwise it only shows the server message.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.ApplicationGlobal;
import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.databinding.FragmentSignoutBinding;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 회원 탈퇴 화면. 안내 동의와 비밀번호를 확인해 탈퇴하고, 로그아웃한 뒤 목록으로 간다.
 */
public class SignOutFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    FragmentSignoutBinding binding;

    HttpConnect httpConnect = new HttpConnect();

    Handler handler = new FragmentHandler(this);

    AlertDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        progressDialog = builder.create();

        // 회원 아이디 표시
        String userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("userid", "");
        binding.signoutNeedid1.setText(userid);
        binding.signoutNeedid2.setText(userid);

        binding.signoutOk.setOnClickListener((View v) -> {
            String pwd = binding.signoutPwd.getText().toString();
            // Consent is checked first, so an unchecked box gives the consent prompt even when the
            // password is also empty.
            if (!binding.signoutCb.isChecked()) {
                Toast.makeText(getActivity(), "탈퇴 안내를 확인하고 동의해 주세요.", Toast.LENGTH_SHORT).show();
            } else if (pwd.equals("")) {
                Toast.makeText(getActivity(), "비밀번호를 입력 해주세요.", Toast.LENGTH_SHORT).show();
            } else {
                progressDialog.show();
                Thread thread = new Thread(() -> {
                    // ApplicationGlobal.useridx is read when the thread runs, not when the screen
                    // opened.
                    String response = httpConnect.signOut(ApplicationGlobal.useridx, pwd);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String success = jsonObject.getString("success");
                        // resultmsg is required. A reply without it, or the "error" string
                        // HttpConnect returns on failure, goes to the catch and shows the generic
                        // message instead.
                        String resultmsg = jsonObject.getString("resultmsg");
                        handler.post(() -> {
                            // FragmentHandler drops this runnable unless the fragment is still
                            // added, so requireActivity() below always has an activity to return.
                            if (success.equals("ok")) {
                                // 드로어의 로그아웃과 같이 로그인 상태를 지우고 헤더를 되돌린다.
                                ApplicationGlobal.isLogin = false;
                                ApplicationGlobal.useridx = "";
                                // The header is looked up in the activity's NavigationView, not in
                                // this fragment's layout. Header 0 must contain both header_mem
                                // and header_nomem.
                                NavigationView navView = requireActivity().findViewById(R.id.nav_view);
                                navView.getHeaderView(0).findViewById(R.id.header_mem).setVisibility(View.GONE);
                                navView.getHeaderView(0).findViewById(R.id.header_nomem).setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                                // Navigation comes after the login state is cleared, so the next
                                // screen already sees the logged-out globals.
                                sharedViewModel.setMainControl("golist");
                            } else {
                                Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                    } finally {
                        // Posted last, so on every path the progress dialog closes after the
                        // result has been shown.
                        handler.post(() -> progressDialog.dismiss());
                    }
                });
                thread.setDaemon(true);
                thread.start();
            }
        });

        // Back goes through the shared command rather than through the fragment manager directly.
        binding.signoutBack.setOnClickListener((View v) -> sharedViewModel.setMainControl("goback"));

        sharedViewModel.setMainControl("BANNERLIST");
    }
}
