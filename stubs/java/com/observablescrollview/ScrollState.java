// Stand-in for this package's ScrollState: the direction of a finished scroll, named as in the served android-observablescrollview.
package com.observablescrollview;

public enum ScrollState {
    STOP, UP, DOWN
}
