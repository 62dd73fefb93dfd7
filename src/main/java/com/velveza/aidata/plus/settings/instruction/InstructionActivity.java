/*
 * Shows the walkthrough as ViewPager2 pages that PageAdapter builds from the parallel TITLES and
 * MESSAGES arrays, one page per index. A page-change callback relabels the bottom button, so the
 * last page offers start instead of next. Skip, next on the last page and system back all call the
 * back dispatcher rather than finish(), so each way out reaches the callback registered in
 * onCreate.
 */
package com.velveza.aidata.plus.settings.instruction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;

import unnamed.BackPressHandler;

/**
 * The first-run walk through what the app does, page by page. Leaving it, by its button or by
 * back, goes through the back handler, which stores that it was seen (KEY_INSTRUCTION) and
 * finishes; the launcher then goes on.
 */
public final class InstructionActivity extends AppCompatActivity {

    /**
     * Parallel to MESSAGES: index i holds page i's title. The page count comes from this array, so
     * both arrays must keep the same order and length.
     */
    public static final int[] TITLES = {R.string.instruction_title_nas, R.string.instruction_title_files,
            R.string.instruction_title_transfer, R.string.instruction_title_backup};
    public static final int[] MESSAGES = {R.string.instruction_msg_nas, R.string.instruction_msg_files,
            R.string.instruction_msg_transfer, R.string.instruction_msg_backup};

    public ViewPager2 pager;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // This is registered before any listener that calls onBackPressed. Because it is tied to
        // this activity's lifecycle, it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 8));

        this.pager = findViewById(R.id.instruction_pager);
        this.nextButton = findViewById(R.id.instruction_next);
        this.pager.setAdapter(new PageAdapter());
        this.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With four titles, position 3 is the last page and gets the start label; every
                // earlier position shows next.
                nextButton.setText(position == TITLES.length - 1 ? R.string.instruction_action_start
                        : R.string.instruction_action_next);
            }
        });
        findViewById(R.id.instruction_skip).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        this.nextButton.setOnClickListener(view -> {
            int page = this.pager.getCurrentItem();
            // Below the last index the button moves one page forward (page 1 goes to 2); on the
            // last page it leaves the same way skip does.
            if (page < TITLES.length - 1) {
                this.pager.setCurrentItem(page + 1);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;

        public PageHolder(View view) {
            super(view);
            // Both views are looked up once per inflated page, so binding a reused holder only
            // sets text.
            this.title = view.findViewById(R.id.instruction_page_title);
            this.message = view.findViewById(R.id.instruction_page_message);
        }
    }

    public static final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView inside ViewPager2 attaches the page
            // itself.
            return new PageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_instruction_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // position runs from 0 to getItemCount() - 1, so MESSAGES must be at least as long as
            // TITLES or this throws.
            holder.title.setText(TITLES[position]);
            holder.message.setText(MESSAGES[position]);
        }

        @Override
        public int getItemCount() {
            return TITLES.length;
        }
    }
}
