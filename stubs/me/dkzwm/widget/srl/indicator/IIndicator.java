// Stand-in for the unpublished dkzwm SmoothRefreshLayout (me.dkzwm.widget.srl): the pull-offset tracker handed to refresh views, written from this app's calls.
package me.dkzwm.widget.srl.indicator;

/**
 * Tracks how far the content has been pulled. The app's refresh views only pass it through.
 */
public interface IIndicator {
}
