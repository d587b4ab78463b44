/*
 * Shows the loading overlay: a back button over a list of white text lines. The list is held in
 * mLines and read straight from it by an inline RecyclerView adapter. show() swaps in a single
 * line and makes the overlay visible, and hide() only hides it, leaving the last line in place.
 */
package alleren.com.ui.fragment.coursevideo.video.status;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import alleren.com.databinding.ViewVideoLoadingBinding;

/**
 * 加载页：返回按钮与逐行显示的加载进度信息
 */
public class VideoLoadingLayout extends FrameLayout {

    private final ViewVideoLoadingBinding binding;
    private final List<String> mLines = new ArrayList<>();

    public VideoLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoLoadingBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter has no copy of its own; it reads mLines on every bind and count, so any
        // change to the list must be followed by a notify call.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setTextColor(Color.WHITE);
                // Padding is in raw pixels, not dp, so the gap differs from screen to screen.
                tv.setPadding(24, 4, 24, 4);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed
                // just to wrap the TextView.
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mLines.get(position));
            }

            @Override
            public int getItemCount() {
                return mLines.size();
            }
        });
        setVisibility(GONE);
    }

    public void setBackListener(OnClickListener listener) {
        binding.backBtn.setOnClickListener(listener);
    }

    /** 显示加载页及其信息 */
    public void show(String line) {
        // Each call replaces all earlier lines, so the list never holds more than one entry when
        // filled through show().
        mLines.clear();
        mLines.add(line);
        // Without this notify, RecyclerView would keep the old item count and could show stale
        // text after the list is changed.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
