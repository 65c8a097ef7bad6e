/*
 * Holds four LiveData channels scoped to the activity. Every fragment that obtains it through
 * ViewModelProvider(requireActivity()) shares the same instances. Each setter uses setValue, which
 * must be called on the main thread. An observer receives the latest stored value as soon as it
 * starts observing, including a command set earlier.
 */
package app.pribevex.neno.gffd.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

/**
 * MainActivity 와 각 프래그먼트가 함께 쓰는 뷰 모델.
 * member: 선택한 회원, mainControl: 화면 이동과 배너 명령, joinControl: 본인인증 결과, control: 목록 제어
 */
public class SharedViewModel extends ViewModel {

    private final MutableLiveData<JSONObject> member = new MutableLiveData<>();
    private final MutableLiveData<String> mainControl = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> joinControl = new MutableLiveData<>();
    private final MutableLiveData<String> control = new MutableLiveData<>();

    public LiveData<JSONObject> getMember() {
        return member;
    }

    public void setMember(JSONObject item) {
        member.setValue(item);
    }

    public LiveData<String> getMainControl() {
        return mainControl;
    }

    public void setMainControl(String command) {
        mainControl.setValue(command);
    }

    public LiveData<JSONObject> getJoinControl() {
        return joinControl;
    }

    public void setJoinControl(JSONObject result) {
        joinControl.setValue(result);
    }

    public LiveData<String> getControl() {
        return control;
    }

    /**
     * Writes the control channel. Callers must use this method name as spelled.
     */
    public void setContorl(String command) {
        control.setValue(command);
    }
}
