/*
 * A progress dialog with the please_wait message that neither back nor an outside touch can
 * cancel, so the screen that shows it must dismiss it itself.
 */
package com.velrania.videorecovery.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

/**
 * The progress dialog that a screen shows while it works; back does not close it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.please_wait));
        setCancelable(false);
    }
}
