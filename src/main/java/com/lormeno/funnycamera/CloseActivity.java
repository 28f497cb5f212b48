package com.lormeno.funnycamera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The exit screen that back on the start screen opens. Leave finishes it, and with it the app;
 * stay goes back to the start screen.
 */
public class CloseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        findViewById(R.id.btnLeave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseActivity.this.finish();
            }
        });
        findViewById(R.id.btnStay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CloseActivity.this, StartingActivity.class);
                // NEW_TASK with CLEAR_TASK removes every screen of the current task, this one
                // included. The start screen then comes back as the only screen, and back on it
                // opens this exit screen again.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                CloseActivity.this.startActivity(i);
                CloseActivity.this.finish();
            }
        });
    }
}
