// Stand-in for the csnackbar library (not served here): the kind of message.
package com.chootdev.csnackbar;

public enum Type {
    WARNING, ERROR
}
