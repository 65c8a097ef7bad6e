/*
 * Sells point packages. On view creation a daemon thread fetches the item list from the server. On
 * success, showPayItems runs on the main thread to store the list globally, start billing through
 * the application, register this fragment as the purchase listener and add one button per item. A
 * button starts the Google Play flow for its item code. When BillingDataSource reports a finished
 * purchase, onPurchase sends its product, order id and token to the server on another daemon
 * thread and shows the server's message. Worker results reach the screen only through the
 * FragmentHandler, which drops them once the fragment is detached.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.ApplicationGlobal;
import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.databinding.FragmentPaymentBinding;
import app.pribevex.neno.gffd.inapp.BillingDataSource;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 포인트 충전 화면. 서버의 결제 상품을 버튼으로 보여 주고, 누르면 구글 결제를 시작하며,
 * 끝난 결제는 서버에 알려 포인트를 충전한다.
 */
public class PaymentFragment extends Fragment implements BillingDataSource.OnPurchaseListener {

    private SharedViewModel sharedViewModel;

    FragmentPaymentBinding binding;

    HttpConnect httpConnect = new HttpConnect();

    Handler handler = new FragmentHandler(this);

    AlertDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.progressdialog);
        progressDialog = builder.create();

        binding.paymentBack.setOnClickListener(v -> sharedViewModel.setMainControl("goback"));

        // 결제 상품 가져오기
        progressDialog.show();
        // The list call blocks, so it runs off the main thread. The dialog shown just before stays
        // up until the finally block posts its dismissal.
        Thread thread = new Thread(() -> {
            String response = httpConnect.getPayItems();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only the literal "ok" counts as success. Any other value, or a reply that is not
                // JSON (such as the "error" string from HttpConnect), shows the generic message
                // and adds no buttons.
                if (jsonObject.getString("success").equals("ok")) {
                    JSONArray payitems = jsonObject.getJSONArray("payitems");
                    handler.post(() -> showPayItems(payitems));
                } else {
                    handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
            } finally {
                handler.post(() -> progressDialog.dismiss());
            }
        });
        thread.setDaemon(true);
        thread.start();

        sharedViewModel.setMainControl("BANNERLIST");
    }

    // 결제 연결을 만들고 상품마다 버튼을 추가
    void showPayItems(JSONArray payitems) {
        // Stored in ApplicationGlobal before initBilling() is called, so the fresh list is in
        // place by the time that call runs.
        ApplicationGlobal.payItems = payitems;
        ((ApplicationGlobal) requireActivity().getApplication()).initBilling();
        BillingDataSource billingDataSource = ApplicationGlobal.appContainer.billingDataSource;
        // BillingDataSource holds a single listener, so the fragment that last ran showPayItems is
        // the one that receives purchases.
        billingDataSource.setOnPurchaseListener(this);

        for (int i = 0; i < payitems.length(); i++) {
            try {
                JSONObject item = payitems.getJSONObject(i);
                // The item's code, name and price are all read inside the try. An item missing any
                // of them is logged and skipped, and the remaining items still get buttons.
                String itemcode = item.getString("itemcode");
                AppCompatButton button = new AppCompatButton(requireContext());
                button.setText(item.getString("itemname") + "\n" + item.getString("itemprice"));
                button.setOnClickListener(v -> {
                    // false means billing is not connected, or the product details for this code
                    // have not arrived yet. true only means the purchase screen opened; the
                    // outcome arrives later through onPurchase.
                    if (!billingDataSource.launchBillingFlow(requireActivity(), itemcode)) {
                        Toast.makeText(getActivity(), "결제 서비스를 사용할 수 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
                binding.gridPayitem.addView(button);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 결제 완료된 구매를 서버에 기록
    @Override
    public void onPurchase(Purchase purchase) {
        progressDialog.show();
        Thread thread = new Thread(() -> {
            // Only the first product of the purchase is sent as the item code, matching the
            // single-product flows that launchBillingFlow starts.
            String response = httpConnect.payResult(ApplicationGlobal.useridx, purchase.getProducts().get(0),
                    purchase.getOrderId(), purchase.getPurchaseToken());
            try {
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.getString("success");
                // resultmsg is optional and falls back to the generic text. success is still
                // required, so a reply without it goes to the catch.
                String resultmsg = jsonObject.optString("resultmsg", "알 수 없는 에러.");
                handler.post(() -> {
                    // A successful charge gets a dialog that stays until confirmed, while a
                    // failure gets only a short toast.
                    if (success.equals("ok")) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(resultmsg)
                                .setPositiveButton("확인", (dialog, i) -> dialog.dismiss())
                                .show();
                    } else {
                        Toast.makeText(getActivity(), resultmsg, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                handler.post(() -> Toast.makeText(getActivity(), "알 수 없는 에러.", Toast.LENGTH_SHORT).show());
            } finally {
                handler.post(() -> progressDialog.dismiss());
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
