// Stand-in for the csnackbar library (not served here): how long a message shows.
package com.chootdev.csnackbar;

public enum Duration {
    LONG
}
