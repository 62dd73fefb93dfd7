/*
 * Supplies a Glide registration hook: when registerComponents runs, it adds one ContextComponent,
 * built from the context it is handed, to the given registry.
 */
package com.velveza.aidata.plus.utilities.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import unnamed.ContextComponent;
import unnamed.Registry;
import unnamed.TypeSignatures;

public final class AiDataAppGlideModule extends TypeSignatures {

    @Override
    public final void registerComponents(Context context, Glide glide,
                                         Registry registry) {
        registry.register(new ContextComponent(context));
    }
}
