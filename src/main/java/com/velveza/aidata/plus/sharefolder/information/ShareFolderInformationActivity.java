package com.velveza.aidata.plus.sharefolder.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.BaseActivity;

import java.util.WeakHashMap;

import unnamed.Lazies;
import unnamed.MultiCallback;
import unnamed.FilePagerAdapter2;
import unnamed.WindowInsetsHelper;
import unnamed.SwitchedTask;
import unnamed.Lazy;
import unnamed.BackPressHandler;
import unnamed.ClickHandler;
import unnamed.InsetsListener;
import unnamed.ViewCompat;
import unnamed.Intrinsics;
import unnamed.PagerCallback;
import unnamed.ShareFolderListBinding;
import unnamed.RecyclerViewListener;
import unnamed.RequestHolder;

public final class ShareFolderInformationActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public ShareFolderListBinding binding;
    
    public int position;

    public final Lazy pagerAdapter = Lazies.lazy(new SwitchedTask(17, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = ShareFolderListBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);

        ConstraintLayout container = (ConstraintLayout) binding.container;
        // Reading this field makes sure ViewCompat's static state is initialized
        WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(container, new InsetsListener(7, 1));

        Intent intent = getIntent();

        // Falls back to index 0 when the activity was started without an intent or without a
        // "POSITION" extra.
        position = intent != null ? intent.getIntExtra("POSITION", DEFAULT_POSITION) : DEFAULT_POSITION;

        ViewGroup pager = (ViewPager2) binding.viewPager;
        // ViewPager2 keeps its RecyclerView as child 0. The cast below relies on that, and an
        // empty pager fails fast here instead of with a null cast.
        View child = pager.getChildAt(0);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: 0, Size: " + pager.getChildCount());
        }
        RecyclerView recyclerView = (RecyclerView) child;

        // The insets listener and the RecyclerView listener share this one holder, so both act on
        // the same request state.
        RequestHolder requestHolder = new RequestHolder();
        WindowInsetsHelper.setOnApplyWindowInsetsListener(recyclerView, new MultiCallback(20, requestHolder));
        recyclerView.j(new RecyclerViewListener(requestHolder));

        ((ViewPager2) binding.viewPager).setAdapter((FilePagerAdapter2) pagerAdapter.getValue());
        ((ViewPager2) binding.viewPager).setCurrentItem(position, false);
        ((ViewPager2) binding.viewPager).a(new PagerCallback(6, this));
        ((ImageView) binding.iconView).setOnClickListener(new ClickHandler(17, this));

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 25));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");

        super.onRestoreInstanceState(savedInstanceState);

        // This overwrites the value read from the intent in onCreate. If the bundle has no
        // "POSITION" key, position becomes -1 rather than 0. The pager was already moved in
        // onCreate, so this value only matters to later readers of the field.
        position = savedInstanceState.getInt("POSITION", -1);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");

        super.onSaveInstanceState(bundle);

        // Saves the current position under the same key that onRestoreInstanceState reads.
        bundle.putInt("POSITION", position);
    }
}
