// Stand-in for the Kongzue dialog library: a plain dialog.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Shows a dialog with the given layout, then binds through its decor view.
 */
public class CustomDialog extends Dialog {
  public interface BindView {
    void onBind(CustomDialog dialog, View rootView);
  }

  private CustomDialog(Context context) {
    super(context);
  }

  public static CustomDialog show(Context context, int layoutResId, BindView bindView) {
    CustomDialog dialog = new CustomDialog(context);
    dialog.setContentView(layoutResId);
    dialog.show();
    bindView.onBind(dialog, dialog.getWindow().getDecorView());
    return dialog;
  }

  public void doDismiss() {
    dismiss();
  }
}
