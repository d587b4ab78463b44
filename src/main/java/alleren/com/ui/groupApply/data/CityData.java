package alleren.com.ui.groupApply.data;

import com.google.gson.Gson;

import java.util.List;

/**
 * The exam-centre list of the group sign-up screen: data holds the centre names shown in its
 * spinner.
 */
public class CityData {

    private List<String> data;

    public static CityData objectFromData(String str) {

        return new Gson().fromJson(str, CityData.class);
    }

    public List<String> getData() {
        return data;
    }
}
