/*
 * Turns the talent_settle_layout_1 layout into typed references. inflate parses the layout and
 * passes its top view to bind, which looks up twenty required descendants by ID in a fixed order.
 * Only if all are found does it store them with the LinearLayout root in an object whose fields
 * are all final. Field prefixes do not match widget types here: several et and tv fields are
 * Spinners and etDate is a TextView, so callers must work with the declared types. A missing ID
 * stops binding with a NullPointerException naming the first absent view.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.widget.TitleView;

/**
 * Holds final references only, so each instance belongs to the single view tree passed to bind.
 */
public final class TalentSettleLayout1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnSubmit;

    /**
     * A Spinner despite the et prefix, so its value comes from the selected item, not from typed
     * text.
     */
    @NonNull
    public final Spinner etAge;

    /**
     * Declared as TextView rather than EditText, so only TextView methods are reachable through
     * this field.
     */
    @NonNull
    public final TextView etDate;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etProject;

    /**
     * A Spinner, like etAge, etWork, etWorkYear and etXueLi; only etDesc, etName, etNumber,
     * etPhone and etProject are EditText.
     */
    @NonNull
    public final Spinner etSex;

    @NonNull
    public final Spinner etWork;

    @NonNull
    public final Spinner etWorkYear;

    @NonNull
    public final Spinner etXueLi;

    @NonNull
    public final ImageView ivPick;

    @NonNull
    public final ImageView ivPickHead;

    /**
     * llPage1 and llPage2 are two distinct LinearLayout containers; the binding stores both and
     * sets no visibility on either.
     */
    @NonNull
    public final LinearLayout llPage1;

    @NonNull
    public final LinearLayout llPage2;

    /**
     * Typed as the app's own TitleView, so the view at R.id.titleview must be that class, or the
     * lookup throws ClassCastException.
     */
    @NonNull
    public final TitleView titleview;

    /**
     * A Spinner despite the tv prefix, as is tvProvince.
     */
    @NonNull
    public final Spinner tvCity;

    @NonNull
    public final Spinner tvProvince;

    /**
     * Private; instances come only from bind, once all twenty views are found.
     */
    private TalentSettleLayout1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnSubmit, @NonNull Spinner etAge, @NonNull TextView etDate,
            @NonNull EditText etDesc, @NonNull EditText etName, @NonNull EditText etNumber,
            @NonNull EditText etPhone, @NonNull EditText etProject, @NonNull Spinner etSex,
            @NonNull Spinner etWork, @NonNull Spinner etWorkYear, @NonNull Spinner etXueLi,
            @NonNull ImageView ivPick, @NonNull ImageView ivPickHead,
            @NonNull LinearLayout llPage1, @NonNull LinearLayout llPage2,
            @NonNull TitleView titleview, @NonNull Spinner tvCity, @NonNull Spinner tvProvince) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSubmit = btnSubmit;
        this.etAge = etAge;
        this.etDate = etDate;
        this.etDesc = etDesc;
        this.etName = etName;
        this.etNumber = etNumber;
        this.etPhone = etPhone;
        this.etProject = etProject;
        this.etSex = etSex;
        this.etWork = etWork;
        this.etWorkYear = etWorkYear;
        this.etXueLi = etXueLi;
        this.ivPick = ivPick;
        this.ivPickHead = ivPickHead;
        this.llPage1 = llPage1;
        this.llPage2 = llPage2;
        this.titleview = titleview;
        this.tvCity = tvCity;
        this.tvProvince = tvProvince;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalentSettleLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalentSettleLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own LinearLayout; with true,
        // LayoutInflater would return the parent instead and bind would receive that. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.talent_settle_layout_1, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalentSettleLayout1Binding bind(@NonNull View rootView) {
        // id is assigned before every lookup so that, after a break, it names the view just found
        // missing.
        int id;
        missingId: {
            id = R.id.btnNext;
            // Lookups run in this order and stop at the first miss, so a call reports at most one
            // missing ID.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAge;
            Spinner etAge = ViewBindings.findChildViewById(rootView, id);
            if (etAge == null) {
                break missingId;
            }

            id = R.id.etDate;
            TextView etDate = ViewBindings.findChildViewById(rootView, id);
            if (etDate == null) {
                break missingId;
            }

            id = R.id.etDesc;
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etNumber;
            EditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etProject;
            EditText etProject = ViewBindings.findChildViewById(rootView, id);
            if (etProject == null) {
                break missingId;
            }

            id = R.id.etSex;
            Spinner etSex = ViewBindings.findChildViewById(rootView, id);
            if (etSex == null) {
                break missingId;
            }

            id = R.id.etWork;
            Spinner etWork = ViewBindings.findChildViewById(rootView, id);
            if (etWork == null) {
                break missingId;
            }

            id = R.id.etWorkYear;
            Spinner etWorkYear = ViewBindings.findChildViewById(rootView, id);
            if (etWorkYear == null) {
                break missingId;
            }

            id = R.id.etXueLi;
            Spinner etXueLi = ViewBindings.findChildViewById(rootView, id);
            if (etXueLi == null) {
                break missingId;
            }

            id = R.id.ivPick;
            ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
            if (ivPick == null) {
                break missingId;
            }

            id = R.id.ivPickHead;
            ImageView ivPickHead = ViewBindings.findChildViewById(rootView, id);
            if (ivPickHead == null) {
                break missingId;
            }

            id = R.id.llPage1;
            LinearLayout llPage1 = ViewBindings.findChildViewById(rootView, id);
            if (llPage1 == null) {
                break missingId;
            }

            id = R.id.llPage2;
            LinearLayout llPage2 = ViewBindings.findChildViewById(rootView, id);
            if (llPage2 == null) {
                break missingId;
            }

            id = R.id.titleview;
            TitleView titleview = ViewBindings.findChildViewById(rootView, id);
            if (titleview == null) {
                break missingId;
            }

            id = R.id.tvCity;
            Spinner tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvProvince;
            Spinner tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            // Reached only with all twenty views present; the cast throws ClassCastException if
            // the given view is not a LinearLayout.
            return new TalentSettleLayout1Binding((LinearLayout) rootView, btnNext, btnSubmit,
                    etAge, etDate, etDesc, etName, etNumber, etPhone, etProject, etSex, etWork,
                    etWorkYear, etXueLi, ivPick, ivPickHead, llPage1, llPage2, titleview, tvCity,
                    tvProvince);
        }
        // Example: if llPage2 and tvCity are both absent, the llPage2 lookup breaks first. The
        // message then names package:id/llPage2, and tvCity is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
