package app.pribevex.neno.gffd.tools;

import android.app.Activity;
import android.widget.Toast;

/**
 * 뒤로가기 두 번으로 앱 종료: 첫 번째는 안내만, 2초 안에 한 번 더 누르면 액티비티를 닫는다.
 */
public class BackPressCloseHandler {

    private long backKeyPressedTime = 0;
    private final Activity activity;

    public BackPressCloseHandler(Activity context) {
        this.activity = context;
    }

    public void onBackPressed() {
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            Toast.makeText(activity, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.finish();
    }
}
