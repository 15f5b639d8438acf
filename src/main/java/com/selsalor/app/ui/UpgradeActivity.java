/*
 * Shows an upgrade dialog-style screen without a title bar and looks up its text views and buttons
 * through getView. The cancel button simply finishes the activity.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ksad.download.DownloadTask;
import com.selsalor.shell.R;

public class UpgradeActivity extends AppCompatActivity {

    private TextView tv, title, version, size, time, content;
    private Button cancel, start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_upgrade);

        tv = getView(R.id.up_tv);
        title = getView(R.id.up_title);
        version = getView(R.id.up_version);
        size = getView(R.id.up_size);
        time = getView(R.id.up_time);
        content = getView(R.id.up_content);
        cancel = getView(R.id.up_cancel);
        start = getView(R.id.up_start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void updateBtn(DownloadTask task) {
        task.getStatus();
    }


    /**
     * The cast is unchecked, so the caller's target type decides T. A mismatched view type fails
     * with ClassCastException at the assignment, and an id missing from the layout yields null.
     */
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }
}
