package alleren.com.app;

import android.content.Context;

import com.belrovio.CommonApplication;
import com.belrovio.util.PreferenceUtil;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;

import org.litepal.LitePal;

import alleren.com.service.InitializeService;

/**
 * The application: the database, the update dialog and, once the user has agreed to the privacy
 * terms, the push and share SDKs.
 */
public class CustomApplication extends CommonApplication {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        // The question bank lives in the database of the chosen subject ("<subjectId>.db", as
        // SelectSubjectFragment switched to when the subject was chosen).
        int subjectId = PreferenceUtil.getInt("subjectId");
        if (subjectId > 0) {
            LitePal.switchDatabase(subjectId + ".db");
        }
        AppUpdateUtils.init(this);
        // On the first run HomeActivity starts the SDKs when the user agrees; later runs start
        // them here.
        if (PreferenceUtil.getBoolean("isYES", false)) {
            InitializeService.start(this);
        }
    }
}
