// Stand-in for AutoLayout's AutoLayoutActivity (library not served): a plain androidx AppCompatActivity, no screen-size scaling.
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
