// Stand-in for the simplepulltorefresh library (not served here): told when a pull starts a refresh.
package com.skhugh.simplepulltorefresh;

import android.view.View;

public interface PullToRefreshListener {
    void onStartRefresh(View pullToRefreshLayout);
}
