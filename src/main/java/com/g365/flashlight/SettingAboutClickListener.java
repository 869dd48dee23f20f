/*
 * Click handler that builds and shows a dialog on the Setting activity. The dialog has the logo
 * icon, fixed title and message texts, and one positive button whose listener is a
 * GenericDismissListener given this object.
 */
package com.g365.flashlight;

import android.app.AlertDialog;
import android.view.View;

final class SettingAboutClickListener
    implements android.view.View.OnClickListener, DialogHost
{

    SettingAboutClickListener(Setting activity)
    {
        this.activity = activity;
    }

    public final void onClick(View V)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.logo);
        builder.setTitle("\u5173\u4E8E");
        builder.setMessage("\u6781\u5149\u624B\u7535\u7B52V1.1.1");
        builder.setPositiveButton("\u786E\u5B9A", new GenericDismissListener(this));
        // A new dialog is created and shown on every click.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    final Setting activity;
}
