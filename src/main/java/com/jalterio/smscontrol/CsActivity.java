/*
 * Shows the settings menu as a list built from the paired arrays imgResId and m_title, with one
 * MyItem for each index. Clicking the row whose image matches imgResId[0] opens SettingWork. As on
 * the device screen, back must be pressed twice within two seconds to finish and end the process.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting function Main task
 *
 */
public class CsActivity extends Activity {

    private ListView listview;
    private ListViewAdapter adapter;
    private List<MyItem> list;
    /**
     * m_title and imgResId are read in pairs by index, so they must have the same length; the loop
     * in onCreate runs over imgResId.
     */
    public static final String[] m_title = { language.lang()[25] };
    public static final int[] imgResId = { R.drawable.toolbar_startusing };
    private long exitTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // cancel the window title

        setContentView(R.layout.loredaparamsetting);

        listview = (ListView) findViewById(R.id.cs_list);

        list = new ArrayList<MyItem>();

        for (int i = 0; i < imgResId.length; i++) {
            list.add(new MyItem(imgResId[i], m_title[i]));
        }

        adapter = new ListViewAdapter(this, list);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked row is identified by its image resource, not its position, so the
                // match holds as long as that image stays unique among the rows.
                MyItem data = (MyItem) parent.getItemAtPosition(position);

                if (data.getImg() == imgResId[0]) {
                    Intent intent = new Intent();
                    intent.setClass(CsActivity.this, SettingWork.class);
                    CsActivity.this.startActivity(intent);
                }

            }
        });
    }

    /**
     * A first press, or one more than 2000 ms after the last hint, shows the hint and records the
     * time; a quicker second press finishes the activity and exits the process.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), language.lang()[49],
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
