/*
 * Shows its layout and, on the first resume only, replaces any tracked NewVideoDetailActivity with
 * a new one for fixed series and course ids. detailShown stops later resumes, and recreation from
 * saved state, from launching it again.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;

public class Aactivity3 extends AppCompatActivity {

    private boolean detailShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aactivity3);
        // A non-null savedInstanceState means the activity is being recreated, for example after
        // rotation, so the detail screen counts as already shown and is not started again.
        detailShown = savedInstanceState != null;


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume only; it removes the entry named
        // NewVideoDetailActivity and starts a new one with fixed ids 13 and 313.
        if (!detailShown) {
            detailShown = true;
            ActivityTaskManager.getInstance().removeActivity("NewVideoDetailActivity");
            Intent intent = new Intent(Aactivity3.this, NewVideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("seriesId", 13);
            bundle.putInt("courseId", 313);
            // fromType is passed as a String while both ids are ints, so the receiver must read
            // each with the matching getter.
            bundle.putString("fromType", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }
}
