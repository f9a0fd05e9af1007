// Replacement for the media picker's screen: lists MediaStore videos (or images) and returns the chosen one.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class PickerMediaActivity extends Activity {
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        setTitle(video ? "选择视频" : "选择图片");
        ArrayList<MediaModel> items = MediaUtils.query(this, video);
        ArrayList<String> names = new ArrayList<>();
        for (MediaModel item : items) names.add(item.getName() + "\n" + item.getDescription());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaModel> picked = new ArrayList<>();
            picked.add(items.get(position));
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_REQUEST_CODE, getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1))
                    .putExtra(EXTRA_DATA, picked));
            finish();
        });
        setContentView(list);
    }
}
