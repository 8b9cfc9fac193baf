/*
 * Empty presenter for the gift card fragment; it declares no members beyond
 * MyGiftcardFragmentCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.MyGiftcardFragmentCtr;

public class MyGiftcardFragmentPre extends MyGiftcardFragmentCtr.Presenter {

}
