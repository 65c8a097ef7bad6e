/*
 * Loads the server's notice page into a WebView each time the view is created, then posts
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
import app.pribevex.neno.gffd.databinding.FragmentNoticeBinding;

/**
 * 공지사항 화면. 서버의 공지사항 페이지를 웹뷰로 보여 준다.
 */
public class NoticeFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    FragmentNoticeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // 자바스크립트 사용, 링크는 웹뷰 안에서 연다.
        binding.noticeWebview.getSettings().setJavaScriptEnabled(true);
        binding.noticeWebview.setWebViewClient(new WebViewClient());
        // The address is fixed as BASE_URL plus "notice" and carries no member parameter, unlike
        // the customer service page.
        binding.noticeWebview.loadUrl(ApplicationGlobal.BASE_URL + "notice");

        sharedViewModel.setMainControl("BANNERLIST");
    }
}
