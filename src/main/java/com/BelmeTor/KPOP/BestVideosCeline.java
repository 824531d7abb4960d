/*
 * Opens the all-videos screen by showing its own layout, with no other state or behavior.
 */
package com.BelmeTor.KPOP;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BestVideosCeline extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_videos_celine);
    }
}
