/*
 * Shows a swipeable pager of information pages that opens at the page index passed in the launch
 * intent under POSITION. onCreate inflates the binding and attaches inset listeners to the content
 * view and to the pager's inner RecyclerView. It then installs the lazily built adapter, jumps to
 * the start page, and registers page-change, back-button and system-back handlers that each
 * receive this activity. The position field is written to and read from the saved-state bundle
 * under the same key.
 */
package com.velveza.aidata.plus.offline.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.BaseActivity;

import kotlin.Lazy;
import unnamed.BackPressHandler;
import unnamed.DispatchClickListener;
import unnamed.LocalFileInformationBinding;
import unnamed.HolderDecoration;
import unnamed.InformationPagerAdapter;
import unnamed.InsetsListener;
import unnamed.LazyKt;
import unnamed.MultiCallback;
import unnamed.PageChangeHandler;
import unnamed.Producer;
import unnamed.RequestHolder;
import unnamed.Intrinsics;
import unnamed.WindowInsetsHelper;

public final class LocalFileInformationActivity extends BaseActivity {
    public static final int $stable;
    public LocalFileInformationBinding binding;
    public int position;
    /**
     * Built on the first getValue call, and the cast in onCreate relies on it yielding an
     * InformationPagerAdapter.
     */
    public final Lazy pagerAdapter = LazyKt.lazy(new Producer(4, this));

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = LocalFileInformationBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        WindowInsetsHelper.setOnApplyWindowInsetsListener(this.binding.clContent, new InsetsListener(7, 1));
        Intent it = getIntent();
        // A missing intent or a missing extra gives 0, the first page.
        this.position = it != null ? it.getIntExtra("POSITION", 0) : 0;
        ViewGroup viewPager = this.binding.vpInformation;
        // The pager's first child is its internal RecyclerView.
        View child = viewPager.getChildAt(0);
        if (child == null) {
            // getChildAt returns null when the pager has no children, so this fails early and
            // reports the child count.
            throw new IndexOutOfBoundsException("Index: 0, Size: " + viewPager.getChildCount());
        }
        RecyclerView recyclerView = (RecyclerView) child;
        // The inset listener and the item decoration both receive this same instance, so they
        // share its state.
        RequestHolder dispatchedInsets = new RequestHolder();
        WindowInsetsHelper.setOnApplyWindowInsetsListener(recyclerView, new MultiCallback(20, dispatchedInsets));
        recyclerView.addItemDecoration(new HolderDecoration(dispatchedInsets));
        this.binding.vpInformation.setAdapter((InformationPagerAdapter) this.pagerAdapter.getValue());
        // Passing false skips the scroll animation, so a POSITION of 3 shows page 3 at once.
        this.binding.vpInformation.setCurrentItem(this.position, false);
        this.binding.vpInformation.registerOnPageChangeCallback(new PageChangeHandler(4, this));
        this.binding.ivBack.setOnClickListener(new DispatchClickListener(18, this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 10));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate, so it overwrites the value read from the intent; a
        // bundle without POSITION yields -1.
        this.position = savedInstanceState.getInt("POSITION", -1);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putInt("POSITION", this.position);
    }
}
