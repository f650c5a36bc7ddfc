/*
 * Holds the loaded bean in an observable field for data binding, together with a summary text of
 * the habitat types.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import cn.com.pelnotor.kanyu.base.BaseViewModel;

import java.util.List;

import zenvavik.bean.FbqxBean;
import zenvavik.bean.Habitat;

public class BaikeEditFbqxViewModel extends BaseViewModel {

    public ObservableField<FbqxBean> fbqxBean = new ObservableField<>();
    public ObservableField<String> summaryText = new ObservableField<>();

    public BaikeEditFbqxViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Joins the habitat type names with "、". For example, types 1 and 3 give "国内淡水、世界海域". When the
     * bean or its habitat list is null or empty, the previous summary is left as it was.
     */
    public void refreshSummary() {
        FbqxBean bean = fbqxBean.get();
        if (bean == null) return;
        List<Habitat> habitats = bean.getHabitatItems();
        if (habitats == null || habitats.isEmpty()) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < habitats.size(); i++) {
            sb.append(getHabitatTypeName(habitats.get(i).getType()));
            if (i != habitats.size() - 1) sb.append("、");
        }
        summaryText.set(sb.toString());
    }

    /**
     * Maps types 1 to 4 to their names and any other type to an empty string;
     * BaikeEditFbqActivity.habitatTypeFromName maps the names back.
     */
    public String getHabitatTypeName(int type) {
        switch (type) {
            case 1: return "国内淡水";
            case 2: return "世界淡水";
            case 3: return "世界海域";
            case 4: return "国内海域";
            default: return "";
        }
    }
}
