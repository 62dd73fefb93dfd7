package com.velveza.libraryasustorpasscodelock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;

import unnamed.PinDotsBinding;

/**
 * LockedEditActivity's binding (activity_locked_pin): toolbar, header (logo, prompt), the four dots
 * and the keypad.
 */
public final class LockedPinBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final Header layoutHeader;
    public final PinDotsBinding pinDots;
    public final Keypad keypad;

    private LockedPinBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.layoutHeader = new Header(root.findViewById(R.id.layout_header));
        this.pinDots = PinDotsBinding.bind(root.findViewById(R.id.layout_ping));
        this.keypad = new Keypad(root.findViewById(R.id.layout_num_pad));
    }

    public static LockedPinBinding inflate(LayoutInflater inflater) {
        return new LockedPinBinding((LinearLayout) inflater.inflate(R.layout.activity_locked_pin, null, false));
    }

    public static final class Header {
        public final ImageView headerLogo;
        public final TextView headerTitle;

        Header(View view) {
            this.headerLogo = view.findViewById(R.id.header_logo);
            this.headerTitle = view.findViewById(R.id.header_title);
        }
    }

    public static final class Keypad {
        public final View key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
        public final View deleteButton;

        Keypad(View view) {
            key0 = view.findViewById(R.id.key0);
            key1 = view.findViewById(R.id.key1);
            key2 = view.findViewById(R.id.key2);
            key3 = view.findViewById(R.id.key3);
            key4 = view.findViewById(R.id.key4);
            key5 = view.findViewById(R.id.key5);
            key6 = view.findViewById(R.id.key6);
            key7 = view.findViewById(R.id.key7);
            key8 = view.findViewById(R.id.key8);
            key9 = view.findViewById(R.id.key9);
            deleteButton = view.findViewById(R.id.key_delete);
        }
    }
}
