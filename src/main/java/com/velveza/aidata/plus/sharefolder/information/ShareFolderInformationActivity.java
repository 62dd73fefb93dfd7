/*
 * Shows share-folder information items from ShareFolderInfoCache in a swipeable pager, opening on
 * the page index given by the launching intent. onCreate inflates the binding and applies insets
 * handling to the content container and to the pager's inner RecyclerView. It then attaches the
 * lazily built adapter, jumps to the start page and registers page-change and back handlers. The
 * position field is written to and read from the instance-state bundle under "POSITION".
 */
package com.velveza.aidata.plus.sharefolder.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.MultiCallback;
import unnamed.ShareFolderInformationPagerAdapter;
import unnamed.WindowInsetsHelper;
import unnamed.BackPressHandler;
import unnamed.HolderDecoration;
import unnamed.InsetsListener;
import unnamed.Intrinsics;
import unnamed.LocalFileInformationBinding;
import unnamed.PageChangeHandler;
import unnamed.RequestHolder;
import unnamed.ShareFolderInfoCache;

public final class ShareFolderInformationActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public LocalFileInformationBinding binding;
    
    public int position;

    /**
     * The adapter is built on the first getValue call in onCreate, so it reads
     * ShareFolderInfoCache.items at that moment, not when the activity is constructed.
     */
    public final Lazy pagerAdapter = LazyKt.lazy(() -> new ShareFolderInformationPagerAdapter(this, ShareFolderInfoCache.items));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = LocalFileInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        ConstraintLayout container = binding.clContent;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(container, new InsetsListener(7, 1));

        Intent intent = getIntent();

        // A missing intent or a missing extra both fall back to page 0.
        position = intent != null ? intent.getIntExtra("POSITION", DEFAULT_POSITION) : DEFAULT_POSITION;

        ViewGroup pager = binding.vpInformation;
        // ViewPager2 keeps its RecyclerView as child 0; getChildAt returns null instead of
        // throwing, so the explicit exception turns an empty pager into an index error before the
        // cast.
        View child = pager.getChildAt(0);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: 0, Size: " + pager.getChildCount());
        }
        RecyclerView recyclerView = (RecyclerView) child;

        // One RequestHolder is shared by the insets callback and the item decoration, so both work
        // on the same instance.
        RequestHolder requestHolder = new RequestHolder();
        WindowInsetsHelper.setOnApplyWindowInsetsListener(recyclerView, new MultiCallback(20, requestHolder));
        recyclerView.addItemDecoration(new HolderDecoration(requestHolder));

        binding.vpInformation.setAdapter((ShareFolderInformationPagerAdapter) pagerAdapter.getValue());
        // Passing false jumps straight to the page with no smooth-scroll animation.
        binding.vpInformation.setCurrentItem(position, false);
        binding.vpInformation.registerOnPageChangeCallback(new PageChangeHandler(6, this));
        // The back arrow goes through the dispatcher, so it reaches the same callback that handles
        // system back below.
        binding.ivBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 25));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");

        super.onRestoreInstanceState(savedInstanceState);

        // If the saved bundle has no "POSITION" entry, the field becomes -1 rather than the
        // default of 0 used in onCreate.
        position = savedInstanceState.getInt("POSITION", -1);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");

        super.onSaveInstanceState(bundle);

        bundle.putInt("POSITION", position);
    }
}
