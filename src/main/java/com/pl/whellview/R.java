package com.pl.whellview;

public final class R {
    private R() {}

    public static final class attr {
        /** 自定义属性 */
        public static final int isCyclic = 2130903477;
        public static final int isEnable = 2130903478;
        public static final int itemNumber = 2130903491;
        public static final int lineColor = 2130903581;
        public static final int lineHeight = 2130903582;
        public static final int maskDarkColor = 2130903610;
        public static final int maskLightColor = 2130903611;
        public static final int noEmpty = 2130903638;
        public static final int normalTextColor = 2130903639;
        public static final int normalTextSize = 2130903640;
        public static final int selectedTextColor = 2130903903;
        public static final int selectedTextSize = 2130903904;
        public static final int unitHeight = 2130904187;

        private attr() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;
        public static final int dimen_10 = 2131100007;
        public static final int dimen_12 = 2131100008;
        public static final int dimen_20 = 2131100009;
        public static final int dimen_40 = 2131100010;
        public static final int dimen_44 = 2131100011;

        private dimen() {}
    }

    public static final class id {
        public static final int timePicker = 2131232024;

        private id() {}
    }

    public static final class layout {
        public static final int fragment_time = 2131427686;

        private layout() {}
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a WheelView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #WheelView_isCyclic com.pl.whellview:isCyclic}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_isEnable com.pl.whellview:isEnable}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_itemNumber com.pl.whellview:itemNumber}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_lineColor com.pl.whellview:lineColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_lineHeight com.pl.whellview:lineHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_maskDarkColor com.pl.whellview:maskDarkColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_maskLightColor com.pl.whellview:maskLightColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_noEmpty com.pl.whellview:noEmpty}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_normalTextColor com.pl.whellview:normalTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_normalTextSize com.pl.whellview:normalTextSize}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_AlternativeHint com.pl.whellview:npv_AlternativeHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_AlternativeTextArrayWithMeasureHint com.pl.whellview:npv_AlternativeTextArrayWithMeasureHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_AlternativeTextArrayWithoutMeasureHint com.pl.whellview:npv_AlternativeTextArrayWithoutMeasureHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_DividerColor com.pl.whellview:npv_DividerColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_DividerHeight com.pl.whellview:npv_DividerHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_DividerMarginLeft com.pl.whellview:npv_DividerMarginLeft}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_DividerMarginRight com.pl.whellview:npv_DividerMarginRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_EmptyItemHint com.pl.whellview:npv_EmptyItemHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_HintText com.pl.whellview:npv_HintText}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_ItemPaddingHorizental com.pl.whellview:npv_ItemPaddingHorizental}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_ItemPaddingVertical com.pl.whellview:npv_ItemPaddingVertical}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_MarginEndOfHint com.pl.whellview:npv_MarginEndOfHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_MarginStartOfHint com.pl.whellview:npv_MarginStartOfHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_MaxValue com.pl.whellview:npv_MaxValue}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_MinValue com.pl.whellview:npv_MinValue}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_ShowCount com.pl.whellview:npv_ShowCount}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_ShowDivider com.pl.whellview:npv_ShowDivider}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextArray com.pl.whellview:npv_TextArray}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextColorHint com.pl.whellview:npv_TextColorHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextColorNormal com.pl.whellview:npv_TextColorNormal}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextColorSelected com.pl.whellview:npv_TextColorSelected}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextSizeHint com.pl.whellview:npv_TextSizeHint}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextSizeNormal com.pl.whellview:npv_TextSizeNormal}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_TextSizeSelected com.pl.whellview:npv_TextSizeSelected}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_npv_WrapSelectorWheel com.pl.whellview:npv_WrapSelectorWheel}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_selectedTextColor com.pl.whellview:selectedTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_selectedTextSize com.pl.whellview:selectedTextSize}</code></td><td></td></tr>
         * <tr><td><code>{@link #WheelView_unitHeight com.pl.whellview:unitHeight}</code></td><td></td></tr>
         * </table>
         * @see #WheelView_isCyclic
         * @see #WheelView_isEnable
         * @see #WheelView_itemNumber
         * @see #WheelView_lineColor
         * @see #WheelView_lineHeight
         * @see #WheelView_maskDarkColor
         * @see #WheelView_maskLightColor
         * @see #WheelView_noEmpty
         * @see #WheelView_normalTextColor
         * @see #WheelView_normalTextSize
         * @see #WheelView_npv_AlternativeHint
         * @see #WheelView_npv_AlternativeTextArrayWithMeasureHint
         * @see #WheelView_npv_AlternativeTextArrayWithoutMeasureHint
         * @see #WheelView_npv_DividerColor
         * @see #WheelView_npv_DividerHeight
         * @see #WheelView_npv_DividerMarginLeft
         * @see #WheelView_npv_DividerMarginRight
         * @see #WheelView_npv_EmptyItemHint
         * @see #WheelView_npv_HintText
         * @see #WheelView_npv_ItemPaddingHorizental
         * @see #WheelView_npv_ItemPaddingVertical
         * @see #WheelView_npv_MarginEndOfHint
         * @see #WheelView_npv_MarginStartOfHint
         * @see #WheelView_npv_MaxValue
         * @see #WheelView_npv_MinValue
         * @see #WheelView_npv_ShowCount
         * @see #WheelView_npv_ShowDivider
         * @see #WheelView_npv_TextArray
         * @see #WheelView_npv_TextColorHint
         * @see #WheelView_npv_TextColorNormal
         * @see #WheelView_npv_TextColorSelected
         * @see #WheelView_npv_TextSizeHint
         * @see #WheelView_npv_TextSizeNormal
         * @see #WheelView_npv_TextSizeSelected
         * @see #WheelView_npv_WrapSelectorWheel
         * @see #WheelView_selectedTextColor
         * @see #WheelView_selectedTextSize
         * @see #WheelView_unitHeight
         */
        public static final int[] WheelView = {
            2130903477, 2130903478, 2130903491, 2130903581,
            2130903582, 2130903610, 2130903611, 2130903638,
            2130903639, 2130903640, 2130903641, 2130903642,
            2130903643, 2130903644, 2130903645, 2130903646,
            2130903647, 2130903648, 2130903649, 2130903650,
            2130903651, 2130903652, 2130903653, 2130903654,
            2130903655, 2130903656, 2130903657, 2130903658,
            2130903659, 2130903660, 2130903661, 2130903662,
            2130903663, 2130903664, 2130903665, 2130903903,
            2130903904, 2130904187
        };
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#isCyclic}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:isCyclic
         */
        public static final int WheelView_isCyclic = 0;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#isEnable}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:isEnable
         */
        public static final int WheelView_isEnable = 1;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#itemNumber}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:itemNumber
         */
        public static final int WheelView_itemNumber = 2;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#lineColor}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:lineColor
         */
        public static final int WheelView_lineColor = 3;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#lineHeight}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:lineHeight
         */
        public static final int WheelView_lineHeight = 4;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#maskDarkColor}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:maskDarkColor
         */
        public static final int WheelView_maskDarkColor = 5;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#maskLightColor}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:maskLightColor
         */
        public static final int WheelView_maskLightColor = 6;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#noEmpty}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:noEmpty
         */
        public static final int WheelView_noEmpty = 7;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#normalTextColor}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:normalTextColor
         */
        public static final int WheelView_normalTextColor = 8;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#normalTextSize}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:normalTextSize
         */
        public static final int WheelView_normalTextSize = 9;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_AlternativeHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_AlternativeHint
         */
        public static final int WheelView_npv_AlternativeHint = 10;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_AlternativeTextArrayWithMeasureHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_AlternativeTextArrayWithMeasureHint
         */
        public static final int WheelView_npv_AlternativeTextArrayWithMeasureHint = 11;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_AlternativeTextArrayWithoutMeasureHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_AlternativeTextArrayWithoutMeasureHint
         */
        public static final int WheelView_npv_AlternativeTextArrayWithoutMeasureHint = 12;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_DividerColor}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_DividerColor
         */
        public static final int WheelView_npv_DividerColor = 13;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_DividerHeight}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_DividerHeight
         */
        public static final int WheelView_npv_DividerHeight = 14;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_DividerMarginLeft}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_DividerMarginLeft
         */
        public static final int WheelView_npv_DividerMarginLeft = 15;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_DividerMarginRight}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_DividerMarginRight
         */
        public static final int WheelView_npv_DividerMarginRight = 16;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_EmptyItemHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_EmptyItemHint
         */
        public static final int WheelView_npv_EmptyItemHint = 17;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_HintText}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_HintText
         */
        public static final int WheelView_npv_HintText = 18;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_ItemPaddingHorizental}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_ItemPaddingHorizental
         */
        public static final int WheelView_npv_ItemPaddingHorizental = 19;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_ItemPaddingVertical}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_ItemPaddingVertical
         */
        public static final int WheelView_npv_ItemPaddingVertical = 20;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_MarginEndOfHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_MarginEndOfHint
         */
        public static final int WheelView_npv_MarginEndOfHint = 21;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_MarginStartOfHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_MarginStartOfHint
         */
        public static final int WheelView_npv_MarginStartOfHint = 22;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_MaxValue}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_MaxValue
         */
        public static final int WheelView_npv_MaxValue = 23;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_MinValue}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_MinValue
         */
        public static final int WheelView_npv_MinValue = 24;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_ShowCount}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_ShowCount
         */
        public static final int WheelView_npv_ShowCount = 25;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_ShowDivider}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_ShowDivider
         */
        public static final int WheelView_npv_ShowDivider = 26;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextArray}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextArray
         */
        public static final int WheelView_npv_TextArray = 27;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextColorHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextColorHint
         */
        public static final int WheelView_npv_TextColorHint = 28;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextColorNormal}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextColorNormal
         */
        public static final int WheelView_npv_TextColorNormal = 29;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextColorSelected}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextColorSelected
         */
        public static final int WheelView_npv_TextColorSelected = 30;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextSizeHint}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextSizeHint
         */
        public static final int WheelView_npv_TextSizeHint = 31;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextSizeNormal}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextSizeNormal
         */
        public static final int WheelView_npv_TextSizeNormal = 32;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_TextSizeSelected}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_TextSizeSelected
         */
        public static final int WheelView_npv_TextSizeSelected = 33;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#npv_WrapSelectorWheel}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:npv_WrapSelectorWheel
         */
        public static final int WheelView_npv_WrapSelectorWheel = 34;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#selectedTextColor}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:selectedTextColor
         */
        public static final int WheelView_selectedTextColor = 35;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#selectedTextSize}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:selectedTextSize
         */
        public static final int WheelView_selectedTextSize = 36;
        /**
         * <p>This symbol is the offset where the {@link com.pl.whellview.R.attr#unitHeight}
         * attribute's value can be found in the {@link #WheelView} array.
         * @attr name com.pl.whellview:unitHeight
         */
        public static final int WheelView_unitHeight = 37;

        private styleable() {}
    }
}
