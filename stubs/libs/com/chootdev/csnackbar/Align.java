// Stand-in for the csnackbar library (not served here): how a message's text is aligned.
package com.chootdev.csnackbar;

public enum Align {
    CENTER
}
