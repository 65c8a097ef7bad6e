/*
 * Opens in a WebView the address saved under "adurl" in the default shared preferences, reading it
 * once per view creation, then posts "BANNERLIST" to the shared mainControl.
 */
package app.pribevex.neno.gffd.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.databinding.FragmentWebadBinding;

/**
 * 웹 광고 화면. 배너가 저장한 "adurl" 페이지를 웹뷰로 보여 준다.
 */
public class WebAdFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    FragmentWebadBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // 자바스크립트 사용, 링크는 웹뷰 안에서 연다.
        binding.webadWebview.getSettings().setJavaScriptEnabled(true);
        binding.webadWebview.setWebViewClient(new WebViewClient());
        // The stored value is passed to loadUrl as is, with no check, so whatever last wrote
        // "adurl" decides which page appears.
        binding.webadWebview.loadUrl(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("adurl", ""));

        sharedViewModel.setMainControl("BANNERLIST");
    }
}
