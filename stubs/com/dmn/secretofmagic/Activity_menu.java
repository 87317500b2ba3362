// Stand-in for the secret menu, a screen of another module (com.dmn.secretofmagic) that can't be
// had here: it only says where the secret menu would be.
package com.dmn.secretofmagic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_menu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Secret menu");
        text.setTextSize(24);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
    }
}
