package app.pribevex.neno.gffd.tools;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

/**
 * 프래그먼트의 핸들러. 작업 쓰레드의 응답이 화면을 떠난(액티비티에서 분리된) 뒤에 도착하면
 * 그 작업은 실행하지 않는다. 분리된 프래그먼트는 getActivity() 가 null 이다.
 */
public class FragmentHandler extends Handler {

    private final Fragment fragment;

    public FragmentHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (fragment.isAdded()) {
            super.dispatchMessage(msg);
        }
    }
}
