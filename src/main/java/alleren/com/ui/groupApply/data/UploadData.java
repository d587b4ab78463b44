package alleren.com.ui.groupApply.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One subject of a group sign-up: the count and line total picked for each class tier. Its JSON
 * list goes to the server as the sign-up's subjectId parameter, and the list is handed on to the
 * pay screen as Parcelables.
 */
public class UploadData implements Parcelable {

    private String subjectId;
    private String subjectName;
    private List<DataBean> data;

    /**
     * data starts with one empty row per class tier, in the order the price list shows them
     * (普通班, then VIP班), so callers can fill a row by its position.
     */
    public UploadData(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        data = new ArrayList<>();
        data.add(new DataBean("普通班"));
        data.add(new DataBean("VIP班"));
    }

    protected UploadData(Parcel in) {
        subjectId = in.readString();
        subjectName = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static List<UploadData> arrayUploadDataFromData(String str) {

        Type listType = new TypeToken<ArrayList<UploadData>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadData> CREATOR = new Creator<UploadData>() {
        @Override
        public UploadData createFromParcel(Parcel in) {
            return new UploadData(in);
        }

        @Override
        public UploadData[] newArray(int size) {
            return new UploadData[size];
        }
    };

    /**
     * One class tier: money is the line total (unit price times num).
     */
    public static class DataBean implements Parcelable {
        private String type;
        private int money;
        private int num;

        public DataBean(String type) {
            this.type = type;
        }

        protected DataBean(Parcel in) {
            type = in.readString();
            money = in.readInt();
            num = in.readInt();
        }

        public String getType() {
            return type;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeInt(money);
            dest.writeInt(num);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
