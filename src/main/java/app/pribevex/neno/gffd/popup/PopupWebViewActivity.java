/*
 * Hosts a verification page in a WebView with JavaScript enabled and an "Android" bridge object.
 * When the page calls resultInjung, the three values go into the result intent with RESULT_OK and
 * the activity closes. If the user leaves before that call, the caller gets the default cancelled
 * result with no data.
 */
package app.pribevex.neno.gffd.popup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.pribevex.neno.gffd.databinding.ActivityPopupWebViewBinding;

/**
 * 본인인증 팝업 웹뷰. 인텐트의 "url" 페이지를 띄우고, 페이지가 Android.resultInjung(...) 으로
 * 넘긴 RSLT_CD, TX_SEQ_NO, TEL_NO 를 호출한 화면에 돌려준다.
 */
public class PopupWebViewActivity extends AppCompatActivity {

    ActivityPopupWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPopupWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.pwvWebview.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before loadUrl, so it is available from the first page load.
        binding.pwvWebview.addJavascriptInterface(new InjungBridge(), "Android");
        binding.pwvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 로딩 표시
                binding.progressLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressLoading.setVisibility(View.GONE);
            }
        });
        // The page address comes only from the "url" extra of the starting intent.
        binding.pwvWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    // 인증 페이지가 부르는 자바스크립트 인터페이스
    class InjungBridge {
        @JavascriptInterface
        public void resultInjung(String RSLT_CD, String TX_SEQ_NO, String TEL_NO) {
            Intent data = new Intent();
            data.putExtra("RSLT_CD", RSLT_CD);
            data.putExtra("TX_SEQ_NO", TX_SEQ_NO);
            data.putExtra("TEL_NO", TEL_NO);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
