/*
 * Callback the pull-to-refresh views call once a refresh starts.
 */
package ptr.header;

public interface OnRefreshListener {
    void onRefresh();
}
