// Stand-in for the unpublished youth banner 1.x (com.youth.banner): banner page tap callback, written from this app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
