/*
 * Shows a GDPR notice screen and records that it has been shown. The view binding is created
 * lazily on the first getBinding call, and its root becomes the content view. In onCreate the
 * "ShouldShow" flag in the private "GDPR" preferences is set to false as soon as the screen is
 * created, before either button is pressed. The title and body texts are formatted with the
 * company name string. Both buttons use GdprClickListener, told apart by index 0 and 1.
 */
package com.velveza.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import kotlin.Lazy;
import unnamed.GdprBinding;
import unnamed.GdprClickListener;
import unnamed.InsetsHandler;
import unnamed.Intrinsics;
import unnamed.Lazies;
import unnamed.PageSizeSupplier;
import unnamed.StringIds;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;

public final class GdprActivity extends AppCompatActivity {
    public final Lazy binding;
    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    public GdprActivity() {
        super();
        // Kotlin's Lazy keeps the first computed value, so every getBinding call returns the same
        // binding.
        this.binding = Lazies.lazy(new PageSizeSupplier(29, this));
    }

    public final GdprBinding getBinding() {
        return (GdprBinding)this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        SharedPreferences preferences = this.getSharedPreferences("GDPR", MODE_PRIVATE);
        Intrinsics.c(preferences);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShouldShow", false);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.e(root, "getRoot(...)");
        InsetsHandler insetsHandler = new InsetsHandler(0, 0);
        // Reading the field forces the view helper class to initialize first.
        WeakHashMap viewTags = ViewCompatTags.tags;
        ViewCompatHelper.setInsetsListener(root, insetsHandler);
        // gdpr_title is a format string that takes the company_name string as its argument, and
        // gdpr_content below works the same way.
        this.getBinding().titleText.setText(this.getString(StringIds.gdpr_title,new Object[]{this.getString(StringIds.company_name)}));
        this.getBinding().contentText.setText(this.getString(StringIds.gdpr_content,new Object[]{this.getString(StringIds.company_name)}));
        this.getBinding().primaryButton.setOnClickListener(new GdprClickListener(this, 0));
        this.getBinding().secondaryButton.setOnClickListener(new GdprClickListener(this, 1));
    }
}
