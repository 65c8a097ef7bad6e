/*
 * Lets the user choose phone verification, the sign-up screen or the login screen. Phone
 * verification opens PopupWebViewActivity through an activity-result launcher. When it returns
 * RESULT_OK with result code "B000", its three extras are packed into a JSON object and passed to
 * the shared view model through setJoinControl. Any other outcome shows a retry toast, and the
 * other two buttons only send navigation commands to the view model.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.popup.PopupWebViewActivity;
import app.pribevex.neno.gffd.tools.HttpConnect;

import org.json.JSONObject;

public class InjungAnotherFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    // 인증 결과를 되돌려 받기 위한 런처
    ActivityResultLauncher<Intent> popupResult;

    HttpConnect httpConnect = new HttpConnect();

    Handler handler = new Handler();

    AlertDialog progressDialog;

    boolean inLive = false;
    CountDownTimer inTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_injunganother, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        progressDialog = builder.create();

        AppCompatButton injung_phone = view.findViewById(R.id.injung_phone);
        AppCompatButton injung_easy = view.findViewById(R.id.injung_easy);
        AppCompatButton injung_login = view.findViewById(R.id.injung_login);

        // Opens the popup web view with a "url" extra giving the verification start page, and the
        // result callback below reads RSLT_CD, TX_SEQ_NO and TEL_NO from the intent it returns.
        injung_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PopupWebViewActivity.class);
                intent.putExtra("url","https://app.service.example/apps_hpkcb/auth_start.asp");
                // popupResult is assigned later in this same method, before any click can arrive,
                // so it is already set when this runs.
                popupResult.launch(intent);
            }
        });

        injung_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes only through the shared view model's main-control string.
                sharedViewModel.setMainControl("gosignin");
            }
        });

        injung_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedViewModel.setMainControl("gologin");
            }
        });

        // 인증으로 되돌아온 값의 결과로 할 수 있는 곳.
        popupResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with RSLT_CD equal to "B000" is accepted, and a cancelled
                    // popup, a null code or any other code shows the same failure toast.
                    if (result.getResultCode() == Activity.RESULT_OK){
                        Intent data = result.getData();
                        String RSLT_CD = data.getStringExtra("RSLT_CD");
                        String TX_SEQ_NO = data.getStringExtra("TX_SEQ_NO");
                        String TEL_NO = data.getStringExtra("TEL_NO");
                        // The null check comes first, so a missing RSLT_CD goes to the failure
                        // branch instead of throwing.
                        if(RSLT_CD!=null && RSLT_CD.equals("B000")){
                            try {
                                JSONObject json = new JSONObject();
                                // With org.json's put, a null value removes the key, so a missing
                                // TX_SEQ_NO or TEL_NO is absent from the JSON rather than stored
                                // as null.
                                json.put("RSLT_CD",RSLT_CD);
                                json.put("TX_SEQ_NO",TX_SEQ_NO);
                                json.put("TEL_NO",TEL_NO);
                                // Hands the verified data to whatever observes the join control,
                                // and this fragment does nothing more with it.
                                sharedViewModel.setJoinControl(json);
                            } catch (Exception e) {
                                // A failure while building the JSON is only logged, so the user
                                // sees no message.
                                e.printStackTrace();
                            }
                        }else{
                            Toast.makeText(getContext(), "인증에 실패 햇습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getContext(), "인증에 실패 햇습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        );
        // Sends the screen-state signal as soon as the view is set up.
        sharedViewModel.setMainControl("BANNERLIST");
    }
}
