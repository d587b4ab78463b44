/*
 * Abstract fragment template. onCreateView inflates the subclass layout, keeps the root view in a
 * field and passes it to findView(View). Once the activity is created, getData runs and then
 * setData. The generic findView(int) and the title-bar helpers look up views in the stored root,
 * so they work only after onCreateView has run.
 */
package alleren.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import alleren.com.R;

public abstract class BaseFragment extends Fragment {
    /**
     * fragment展示到界面的view
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not resolved
        // against the container.
        view = inflater.inflate(getLayoutId(), null);
        findView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getData always runs before setData, so setData can use whatever getData prepared
        // synchronously.
        getData();
        setData();

    }


    protected abstract int getLayoutId();

    protected abstract void findView(View view);

    protected abstract void getData();

    protected abstract void setData();


    /**
     * The result type is inferred at the call site; a view of a different class surfaces as a
     * ClassCastException there.
     */
    protected <T extends View> T findView(int id) {

        return view.findViewById(id);
    }

    /**
     * 设置标题
     * @param text
     * @return textView
     */
    public TextView setCenterTitle(String text) {
        // The layout must contain R.id.title, or findViewById returns null and setText throws
        // NullPointerException.
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        tvTitle.setText(text);
        return tvTitle;
    }

    /**
     * 隐藏返回按钮
     */
    public ImageButton backClick() {
        // Hides the back button and returns it so the caller can still attach a listener or show
        // it again.
        ImageButton back = (ImageButton) view.findViewById(R.id.back);
        back.setVisibility(View.GONE);
        return back;
    }

    public TextView rightButton() {
        // Returns null when the layout has no R.id.btn_right.
        return (TextView) view.findViewById(R.id.btn_right);
    }
}
