// Replacement for the media picker's contract: opens PickerMediaActivity and reads back its choice.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    @Override
    public Intent createIntent(Context context, PickerMediaParameter parameter) {
        return new Intent(context, PickerMediaActivity.class)
                .putExtra(PickerMediaActivity.EXTRA_VIDEO, parameter.video)
                .putExtra(PickerMediaActivity.EXTRA_REQUEST_CODE, parameter.requestCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) return new PickerMediaResult(-1, null);
        return new PickerMediaResult(intent.getIntExtra(PickerMediaActivity.EXTRA_REQUEST_CODE, -1),
                (ArrayList<MediaModel>) intent.getSerializableExtra(PickerMediaActivity.EXTRA_DATA));
    }
}
