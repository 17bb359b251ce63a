/*
 * Builds a no-title Dialog from the dialog_custom layout. Builder collects a title, button texts
 * and three listeners through chained setters. create then inflates the layout, binds those values
 * and keeps the phone input, code input and code button in fields, so callers can read what was
 * typed or change the button afterwards. getEtPhone, getEtCode, getBtnCode, getPhone and getCode
 * depend on create having run. After a second create they refer to the newest dialog's views.
 */
package com.garsano.fangchanzhichuang.section.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;

/**
 * 预约对话框: phone and code inputs, a "get code" button, a confirm button and a close icon. The
 * buttons only call their listeners; the listeners dismiss the dialog themselves.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        /**
         * etPhone, etCode and btnCode stay null until create assigns them from the inflated
         * layout.
         */
        private EditText etPhone;
        private EditText etCode;
        private Button btnCode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The text labels btn_positive; the listener is called with BUTTON_POSITIVE when that
         * button is tapped.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * The negative button is the "get code" button beside the code input.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The close icon has no text; its listener receives BUTTON_NEUTRAL as the which argument.
         */
        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }

        public EditText getEtPhone() {
            return etPhone;
        }

        public EditText getEtCode() {
            return etCode;
        }

        /**
         * Trimmed, so surrounding spaces are dropped and an input of only spaces gives "".
         */
        public String getPhone() {
            return etPhone.getText().toString().trim();
        }

        public String getCode() {
            return etCode.getText().toString().trim();
        }

        public Button getBtnCode() {
            return btnCode;
        }

        /**
         * Each call makes a new dialog and a fresh layout, and overwrites the stored view fields.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, because Android rejects window features requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with a null parent, so the root's layout_ attributes from the XML are not
            // applied.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            etPhone = (EditText) layout.findViewById(R.id.et_phone);
            etCode = (EditText) layout.findViewById(R.id.et_code);
            btnCode = (Button) layout.findViewById(R.id.btn_code);
            Button btnPositive = (Button) layout.findViewById(R.id.btn_positive);
            btnCode.setText(negativeButtonText);
            btnPositive.setText(positiveButtonText);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final dialog captured here is the same object create returns, so a
                    // listener can dismiss it. A missing listener makes the tap do nothing.
                    if (positiveButtonClickListener != null)
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            btnCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null)
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // tv_close is used as a plain View, so only a click listener is needed from it.
            layout.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeButtonClickListener != null)
                        closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
