/*
 * Builds confirmation dialogs with an optional title, a message, two buttons and an optional
 * "never prompt" toggle. Builder setters write into the static Params fields, and create() reads
 * them to configure a new ConfirmDialog. Because a new Builder resets those fields, a builder
 * chain must reach create() before another Builder is constructed. Each button runs its optional
 * listener and then dismisses the dialog, which also fires the dismiss listener if one was set.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;

public class ConfirmDialog extends Dialog {
    /**
     * Uses the popup dialog theme; the second constructor accepts another style.
     */
    public ConfirmDialog(Context context) {
        this(context, R.style.AppTheme_PopupDialogTheme);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setWindowAnimation(int animation) {
        getWindow().setWindowAnimations(animation);
    }

    public void setGravity(int gravity) {
        getWindow().getAttributes().gravity = gravity;
    }

    /**
     * Sizes the window through Window.setLayout; create() passes WRAP_CONTENT for both dimensions.
     */
    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height);
    }


    /**
     * All fields are static, so every Builder and dialog shares them. The Builder constructor
     * replaces context and resets every other field to its default.
     */
    static class Params {
        static Context context;
        static String title, content;
        static CharSequence negativeText, positiveText;
        static int negativeBackground = -1, positiveBackground = -1;
        static int negativeTextColor = -1, positiveTextColor = -1;
        static View.OnClickListener negativeListener;
        static View.OnClickListener positiveListener;
        static OnDismissListener dismissListener;
        static boolean checkable;
    }

    public static class Builder {

        public static Params params;

        /**
         * Resets every shared field so values from an earlier builder do not carry over. The
         * context is kept for resolving string and color resources later.
         */
        public Builder(Context context) {
            Params.context = context;
            Params.title = null;
            Params.content = null;
            Params.negativeText = null;
            Params.positiveText = null;
            Params.negativeBackground = -1;
            Params.positiveBackground = -1;
            Params.negativeTextColor = -1;
            Params.positiveTextColor = -1;
            Params.negativeListener = null;
            Params.positiveListener = null;
            Params.dismissListener = null;
            Params.checkable = false;
        }

        /**
         * The content view is set first because every findViewById below searches that layout.
         */
        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(Params.context);
            dialog.setWindowAnimation(android.R.style.Animation_Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_confirm);
            dialog.setWindowSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setGravity(Gravity.CENTER);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.confirm_title);
            // An empty or null title hides the title view instead of leaving a blank row.
            if (!TextUtils.isEmpty(Params.title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(Params.title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            TextView tvContent = (TextView) dialog.findViewById(R.id.confirm_content);
            tvContent.setText(Params.content);

            LinearLayout buttonLayout = (LinearLayout) dialog.findViewById(R.id.ll_button);
            final ImageView buttonImage = (ImageView) dialog.findViewById(R.id.iv_button);


            // Only the checkable case touches the toggle row; otherwise its visibility comes from
            // the layout.
            if (Params.checkable){
                buttonLayout.setVisibility(View.VISIBLE);
                buttonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips the row's selected state, forwards a click to the image
                        // and stores the new state through DataCenter.setNeverPromptLogin. The
                        // preference therefore changes at once, before any button is pressed.
                        buttonLayout.setSelected(!buttonLayout.isSelected());
                        buttonImage.performClick();
                        DataCenter.getInstance().setNeverPromptLogin(buttonLayout.isSelected());

                    }
                });
            }

            TextView negativeButton = (TextView) dialog.findViewById(R.id.confirm_negative);
            TextView positiveButton = (TextView) dialog.findViewById(R.id.confirm_positive);

            negativeButton.setText(Params.negativeText);
            // -1 is the unset default; only a positive resource id replaces the layout's
            // background.
            if (Params.negativeBackground > 0) {
                negativeButton.setBackgroundResource(Params.negativeBackground);
            }
            // The listener is copied to a final local, so a later Builder reset of Params does not
            // change what this dialog's button does.
            final View.OnClickListener negativeListener = Params.negativeListener;
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });

            if (Params.negativeTextColor > 0) {
                // negativeTextColor holds a color resource id resolved through the context, not a
                // packed color value.
                negativeButton.setTextColor(Params.context.getResources().getColor(Params.negativeTextColor));
            }

            positiveButton.setText(Params.positiveText);
            if (Params.positiveBackground > 0) {
                positiveButton.setBackgroundResource(Params.positiveBackground);
            }
            final View.OnClickListener positiveListener = Params.positiveListener;
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });

            if (Params.positiveTextColor > 0) {
                positiveButton.setTextColor(Params.context.getResources().getColor(Params.positiveTextColor));
            }

            // A dismiss listener is attached only when one was given.
            if (Params.dismissListener != null) {
                dialog.setOnDismissListener(Params.dismissListener);
            }

            return dialog;
        }

        public Builder setContent(String msg) {
            Params.content = msg;
            return this;
        }

        public Builder setNegativeButtonRes(@StringRes int textResId, View.OnClickListener listener) {
            // The text is resolved immediately with the context stored by the Builder constructor.
            Params.negativeText = Params.context.getText(textResId);
            Params.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener negativeListener) {
            Params.negativeText = text;
            Params.negativeListener = negativeListener;
            return this;
        }

        public Builder setNegativeBackground(int resId) {
            Params.negativeBackground = resId;
            return this;
        }

        /**
         * Takes a color resource id; create() ignores values of 0 or below.
         */
        public Builder setNegativeTextColor(int resId) {
            Params.negativeTextColor = resId;
            return this;
        }

        /**
         * The listener fires on every dismissal: either button, back press or a touch outside.
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            Params.dismissListener = listener;
            return this;
        }

        public Builder setPositiveButtonRes(@StringRes int textResId, View.OnClickListener listener) {
            Params.positiveText = Params.context.getText(textResId);
            Params.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener positiveListener) {
            Params.positiveText = text;
            Params.positiveListener = positiveListener;
            return this;
        }

        public Builder setPositiveBackground(int resId) {
            Params.positiveBackground = resId;
            return this;
        }

        public Builder setPositiveTextColor(int resId) {
            Params.positiveTextColor = resId;
            return this;
        }

        /**
         * When true, create() shows the never-prompt toggle row and wires its click handler.
         */
        public Builder setCheckable(boolean checkable){

            Params.checkable = checkable;
            return this;
        }

        public Builder setTitle(String title){
            Params.title=title;
            return this;

        }

        /**
         * Shortcut for create().show(); the built dialog is not returned to the caller.
         */
        public void show() {
            create().show();
        }
    }
}
