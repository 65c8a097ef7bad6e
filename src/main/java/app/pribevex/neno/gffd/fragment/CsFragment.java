/*
 * Shows the customer service page for the signed-in member inside a WebView, then posts
 * "BANNERLIST" to the shared mainControl.
 */
package app.pribevex.neno.gffd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pribevex.neno.gffd.ApplicationGlobal;
import app.pribevex.neno.gffd.databinding.FragmentCsBinding;

/**
 * 고객센터 화면. 로그인한 회원의 고객센터 페이지를 웹뷰로 보여 준다.
 */
public class CsFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    FragmentCsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // 자바스크립트 사용, 링크는 웹뷰 안에서 연다.
        binding.csWebview.getSettings().setJavaScriptEnabled(true);
        binding.csWebview.setWebViewClient(new WebViewClient());
        // The member index is read from the global useridx when the view is created, so a later
        // change to it does not affect a page that is already loaded. The value is appended
        // without URL encoding.
        binding.csWebview.loadUrl(ApplicationGlobal.BASE_URL + "cs?useridx=" + ApplicationGlobal.useridx);

        sharedViewModel.setMainControl("BANNERLIST");
    }
}
