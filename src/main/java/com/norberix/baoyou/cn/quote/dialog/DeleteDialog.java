/*
 * Builds its own layout in code: a message above two buttons of equal width. Delete only calls the
 * delete listener and leaves the dialog open, while cancel calls the cancel listener and then
 * always dismisses. The inner OnCancelListener is separate from the dialog framework's cancel
 * listener, so back-press or outside-touch cancelling never reaches mOnCancelListener.
 */
package com.norberix.baoyou.cn.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog with a "删除" and a "取消" button. The caller dismisses it after a delete.
 */
public class DeleteDialog extends Dialog {
    private OnDeleteListener mOnDeleteListener;
    private OnCancelListener mOnCancelListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public DeleteDialog(Context context) {
        super(context);
        // Converts 16 dp to pixels, with the cast truncating the result, e.g. density 1.5 gives 24
        // and density 2.0 gives 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText("确定删除吗？");
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button delete = new Button(context);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss, because the caller closes the dialog once its delete is done;
                // with no listener set, the tap does nothing.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete();
                }
            }
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
                // Runs with or without a listener, so cancel always closes the dialog.
                dismiss();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(delete, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }
}
