/*
 * Loads the member list on a background thread each time the view is created and shows it in a
 * grid through ListMemAdapter. Tapping a cell passes that member's JSON object to the shared view
 * model if ApplicationGlobal.isLogin is true. Otherwise a dialog appears, and closing it sends
 * "gologin". An "up" message on the view model's control scrolls the grid back to the top.
 */
package app.pribevex.neno.gffd.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.ApplicationGlobal;
import app.pribevex.neno.gffd.ListMemAdapter;
import app.pribevex.neno.gffd.R;
import app.pribevex.neno.gffd.tools.FragmentHandler;
import app.pribevex.neno.gffd.tools.HttpConnect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListFragment extends Fragment {

    private SharedViewModel sharedViewModel;
    HttpConnect httpConnect = new HttpConnect();
    Handler handler = new FragmentHandler(this);
    ListMemAdapter memberAdapter;
    GridView list_mem;
    /**
     * Passed unchanged into the ListMemAdapter constructor.
     */
    int rdpx = 10;

    /**
     * Replaced entirely by the reply's "memberlist" array, and the click handler indexes it by
     * grid position, which lines up because the adapter is built from the same array.
     */
    JSONArray memberArray = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        list_mem = view.findViewById(R.id.list_mem);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed, and
        // every message other than "up" is ignored.
        sharedViewModel.getControl().observe(getViewLifecycleOwner(), (String message) -> {
            if(message.equals("up")){
                list_mem.smoothScrollToPosition(0);
            }
        });

        list_mem.setOnItemClickListener((AdapterView<?> adapterView, View view2, int position, long id)->{
            try {
                if(ApplicationGlobal.isLogin){
                    // A position outside the array throws JSONException, which is only logged.
                    sharedViewModel.setMember((JSONObject) memberArray.get(position));
                }else{
                    justAlertDialog("로그인 후에 이용하여 주세요.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // The request uses ApplicationGlobal.useridx as it is at view creation, and LoginFragment
        // sets that value on a successful login.
        Thread thread = new Thread(() -> {
            String response = httpConnect.getMemberList(ApplicationGlobal.useridx);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.getString("success");
                // Assigned on the worker thread before the post. If "success" or "memberlist" is
                // missing, the exception is only logged, no adapter is set and the grid stays
                // empty.
                memberArray = jsonObject.getJSONArray("memberlist");
                handler.post(() -> {
                    memberAdapter = new ListMemAdapter(getActivity(), memberArray, rdpx);
                    list_mem.setAdapter(memberAdapter);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        thread.setDaemon(true);
        thread.start();

        sharedViewModel.setMainControl("BANNERLIST");
    }

    /**
     * The navigation is attached to dismissal, not to the button, so closing the dialog any way
     * (button, back, outside tap) sends "gologin".
     */
    public void justAlertDialog(String message){
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("확인", (dialog, which)->{
                })
                .setOnDismissListener((dialog)-> sharedViewModel.setMainControl("gologin"))
                .show();
    }

}
