/*
 * Records a layout parameter for each component as it is added, then places the components in
 * rows. Calls to begin, end and br change a pending parameter word that addComponent stamps onto
 * the next component: an alignment that carries on to later components, paragraph start and end
 * flags that apply only to that component, and a count of line breaks. layout walks the components
 * in the order they were added and gives each one an x position. It starts a new Panel.LayoutInfo
 * row when a component would not fit, when breaks were requested, when alignment changes, or at a
 * paragraph boundary. Each row's y is set through layoutYPosition, and the rows are handed to the
 * panel; init clears all of this state.
 */
package com.ixvano.ui;

import java.util.ArrayList;

@SuppressWarnings("all")
public class HTMLLayout implements LayoutManager {

    /**
     * Tag names accepted by begin(); it matches them with equals, and any other string throws
     * IllegalArgumentException.
     */
    public static final String P="P";
    public static final String LEFT = "LEFT";
    public static final String CENTER = "CENTER";
    public static final String RIGHT = "RIGHT";

    /****************************************/

    private ArrayList<Component> mComponents = new ArrayList<Component>();

    // TAGの特性
    private static final int TAG_P = 1;
    private static final int TAG_LEFT = 2;
    private static final int TAG_CENTER = 3;
    private static final int TAG_RIGHT = 4;

    // TAGのネストのレベル
    private static final int TAG_NEST_MAX = 4;

    // 現在のタグがどこにあるかを判断するためのスタック
    private int[] mTags = new int[TAG_NEST_MAX];

    // タグネスト段数
    private int mTagNest;

    // br 要請の回数(0-255)
    private int mCountOf_br;

    // 次に登録されるコンポーネントに適用される layout 属性情報
    private int mNextLayoutParam;

    /**
     * The packed parameter word holds the break count in bits 0-7, the alignment in bits 8-11 and
     * the flags in bits 16 and up. For example, centred text that starts a paragraph after two br
     * calls is 0x00010000 | 0x00000200 | 2 = 0x00010202.
     */
    private static final int LAYOUTPARAM_BR_MASK = 0x000000ff; // 255
    private static final int LAYOUTPARAM_FLAG_MASK = 0xffff0000;
    private static final int LAYOUTPARAM_FLAG_PSTART = 0x00010000; // 65536 begin P
    private static final int LAYOUTPARAM_FLAG_PEND = 0x00020000; // 131072 end P
    private static final int LAYOUTPARAM_ALIGN_MASK = 0x00000f00;
    private static final int LAYOUTPARAM_ALIGN_LEFT = 0x00000100; // 256
    private static final int LAYOUTPARAM_ALIGN_CENTER = 0x00000200; // 512
    private static final int LAYOUTPARAM_ALIGN_RIGHT = 0x00000300; // 768

    /********************************************/

    public void br() {
        // The count stops at 255, so it always fits in the low 8 bits and cannot carry into the
        // alignment bits.
        if (LAYOUTPARAM_BR_MASK > mCountOf_br) {
            ++mCountOf_br;
        }
    }

    /**
     * Pushes the tag on the nesting stack. P only sets the paragraph-start flag, while the three
     * alignment tags replace the pending alignment.
     */
    public void begin(String tag) {
        int tagId;

        if (tag == null) {
            throw new NullPointerException();
        }
        // This check runs before the tag name is examined, so a fifth nested begin throws even
        // when the name is invalid.
        if (mTagNest == TAG_NEST_MAX)
            throw new UIException(UIException.ILLEGAL_STATE); // タグのネストが上限を超えた

        if (tag.equals(P)) {
            tagId = TAG_P;
            mNextLayoutParam |= LAYOUTPARAM_FLAG_PSTART;
        }
        else if (tag.equals(LEFT)) {
            // The field is cleared before the OR because the alignment values share bits. Without
            // the clear, LEFT 0x100 followed by CENTER 0x200 would leave 0x300, which reads as
            // RIGHT.
            mNextLayoutParam &= ~LAYOUTPARAM_ALIGN_MASK;
            mNextLayoutParam |= LAYOUTPARAM_ALIGN_LEFT;
            tagId = TAG_LEFT;
        }
        else if (tag.equals(CENTER)) {
            mNextLayoutParam &= ~LAYOUTPARAM_ALIGN_MASK;
            mNextLayoutParam |= LAYOUTPARAM_ALIGN_CENTER;
            tagId = TAG_CENTER;
        }
        else if (tag.equals(RIGHT)) {
            mNextLayoutParam &= ~LAYOUTPARAM_ALIGN_MASK;
            mNextLayoutParam |= LAYOUTPARAM_ALIGN_RIGHT;
            tagId = TAG_RIGHT;
        }
        else {
            throw new IllegalArgumentException();
        }
        // The push happens only after the name is accepted, so a rejected tag leaves the stack and
        // the depth unchanged.
        mTags[mTagNest] = tagId;
        ++mTagNest;
    }

    /**
     * Pops the innermost tag. Closing P marks the next component as ending a paragraph and keeps
     * the current alignment.
     */
    public void end() {
        int tagId;

        if (mTagNest == 0) {
            throw new UIException(UIException.ILLEGAL_STATE); // 対応する開始タグがない
        }
        --mTagNest;

        tagId = mTags[mTagNest];

        if (tagId == TAG_P) {
            mNextLayoutParam |= LAYOUTPARAM_FLAG_PEND;
            return;
        }
        // Closing an alignment tag goes back to the alignment of the tag around it, or to LEFT
        // outside any.
        tagId = TAG_LEFT;
        // The loop keeps the last non-P entry below the popped one, so the nearest enclosing
        // alignment wins. For example, with the stack CENTER, P, RIGHT, closing RIGHT restores
        // CENTER.
        for (int i = 0; i < mTagNest; i++) {
            if (mTags[i] != TAG_P) {
                tagId = mTags[i];
            }
        }
        if (tagId == TAG_LEFT) {
            mNextLayoutParam &= ~LAYOUTPARAM_ALIGN_MASK;
            mNextLayoutParam |= LAYOUTPARAM_ALIGN_LEFT;
        }
        else if (tagId == TAG_CENTER) {
            mNextLayoutParam &= ~LAYOUTPARAM_ALIGN_MASK;
            mNextLayoutParam |= LAYOUTPARAM_ALIGN_CENTER;
        }
        else if (tagId == TAG_RIGHT) {
            mNextLayoutParam &= ~LAYOUTPARAM_ALIGN_MASK;
            mNextLayoutParam |= LAYOUTPARAM_ALIGN_RIGHT;
        }
    }

    /**
     * Returns to the state of no open tags, left alignment and no pending breaks, and forgets
     * every registered component.
     */
    void init() {
        // internal data を元の状態にリセットする
        mTagNest = 0;
        mNextLayoutParam = LAYOUTPARAM_ALIGN_LEFT;
        mCountOf_br = 0;

        mComponents.clear();
    }

    /**
     * The OR with the break count is safe because the count is at most 255 and mNextLayoutParam
     * never sets bits 0-7.
     */
    void addComponent(Component c) {
        // Panel#add(Component)のときに呼ばれる
        c.mLayoutParam = mNextLayoutParam | mCountOf_br;

        mComponents.add(c);

        mCountOf_br = 0; // 改行指示カウンタリセット
        // Alignment bits are left as they are, so later components keep the same alignment until
        // an end() or another begin() changes it.
        mNextLayoutParam &= ~LAYOUTPARAM_FLAG_MASK; // LAYOUTPARAM_FLAG_*ビットはリセットされる
    }

    /**
     * Components sit one pixel apart and start at x = 1. The first component always opens the
     * first row, so each following component either joins the current row or closes it and starts
     * the next one.
     */
    void layout(Panel panel, int width, int height) {
        int lY = 1;
        int lLeftToRight = 1;
        int lLastComponentAlign;
        int lComponentAlign;
        int lComponentLayoutParam;
        Component lComponent;
        boolean lComponentIsPStart;
        boolean lComponentIsPEnd;
        boolean lReturn;
        int lComponentIndex;
        final int lNumOfComponent;
        int lCountOfbr;
        Panel.LayoutInfo lLayoutInfo = new Panel.LayoutInfo();
        ArrayList<Panel.LayoutInfo> lLayoutList = new ArrayList<Panel.LayoutInfo>();

        // With no components the method returns before setLayoutList, so the panel's layout list
        // is not replaced.
        lNumOfComponent = mComponents.size();
        if (lNumOfComponent == 0)
            return;

        // 最初のコンポーネントを取り出し
        lComponentIndex = 0;
        lComponent = mComponents.get(lComponentIndex);
        lComponentLayoutParam = lComponent.mLayoutParam;

        // 最初のレイアウト位置を決める
        lLastComponentAlign = getAlign(lComponentLayoutParam);

        // Each break moves the first row down 12 pixels. For example, two br calls before the
        // first component give y = 1 + 24 = 25.
        lCountOfbr = lComponentLayoutParam & LAYOUTPARAM_BR_MASK;

        // 最初のレイアウト情報
        lLayoutInfo.setAlign(lLastComponentAlign);
        if (lCountOfbr > 0) {
            lLayoutInfo.setPadding(lCountOfbr);
            lY += lCountOfbr * 12;
        }

        // 最初のコンポーネントを登録
        lComponent.mX = lLeftToRight;
        // The next x is the right edge plus a one-pixel gap. A 30-wide component at x = 1 puts the
        // next one at x = 32.
        lLeftToRight += (lComponent.mWidth + 1);
        lLayoutInfo.add(lComponent);
        ++lComponentIndex;

        for (; lComponentIndex < lNumOfComponent; ++lComponentIndex) {
            lComponent = mComponents.get(lComponentIndex);
            lComponentLayoutParam = lComponent.mLayoutParam;

            lCountOfbr = lComponentLayoutParam & LAYOUTPARAM_BR_MASK;
            lComponentAlign = getAlign(lComponentLayoutParam);
            lComponentIsPStart = 0 != (lComponentLayoutParam & LAYOUTPARAM_FLAG_PSTART);
            lComponentIsPEnd = 0 != (lComponentLayoutParam & LAYOUTPARAM_FLAG_PEND);

            // The fit test uses >=, so a component that would end exactly at the panel width still
            // wraps. With width 100 and the next x at 70, a 30-wide component starts a new row.
            if (lLeftToRight + lComponent.mWidth >= width || lCountOfbr != 0 || lComponentAlign != lLastComponentAlign
                    || lComponentIsPStart || lComponentIsPEnd) {
                // 次の LayoutInfo へ移行
                lReturn = true;
            }
            else
                lReturn = false;

            if (lReturn) {
                // 次の行へ
                lY += layoutYPosition(lLayoutInfo, lY);
                lLayoutList.add(lLayoutInfo);

                // 次の LayoutInfo　へ移行
                lLayoutInfo = new Panel.LayoutInfo();

                // A paragraph boundary adds 12 pixels per break plus 12 more, and the row padding
                // is one more than the break count. For example, one br before a paragraph start
                // moves y by 24 and sets the padding to 2.
                if (lComponentIsPStart || lComponentIsPEnd) {
                    lY += lCountOfbr * 12;
                    lY += 12;
                    ++lCountOfbr;
                }
                else if (lCountOfbr > 0 || lComponentAlign != lLastComponentAlign) {
                    // An alignment change counts as one break of its own, so the increment and
                    // decrement cancel. Breaks without a change lose one: one br gives y + 1 and
                    // padding 0, two give y + 13 and padding 1. With a change, two br give y + 25
                    // and padding 2.
                    if (lComponentAlign != lLastComponentAlign)
                        ++lCountOfbr;
                    --lCountOfbr;
                    if (lCountOfbr > 0)
                        lY += lCountOfbr * 12;
                    lY += 1;
                    lLastComponentAlign = lComponentAlign;
                }
                else
                    ++lY;

                // The new row takes this component's alignment, a P boundary's included.
                lLastComponentAlign = lComponentAlign;
                lLayoutInfo.setAlign(lLastComponentAlign);
                lLayoutInfo.setPadding(lCountOfbr);

                lLeftToRight = 1;
                // このコンポーネントを横いっぱい
                if (width <= lComponent.mWidth + lLeftToRight) {
                    // A component too wide for a fresh row is narrowed, and its stored width
                    // changes, so that it fits between x = 1 and a one-pixel margin. For example,
                    // in a panel 100 wide a 120-wide component becomes 98 wide.
                    lComponent.mWidth = width - lLeftToRight - 1;
                }
                lComponent.mX = lLeftToRight;
                lLeftToRight += (lComponent.mWidth + 1);

                lLayoutInfo.add(lComponent);
            }
            else {
                lComponent.mX = lLeftToRight;

                lLeftToRight += (lComponent.mWidth + 1);

                lLayoutInfo.add(lComponent);
            } // if (lReturn) {

        }

        // 最後の行の LayoutInfo をリストに登録
        layoutYPosition(lLayoutInfo, lY);
        // The last row is positioned but its height is not added, since no row follows it.
        lLayoutList.add(lLayoutInfo);

        panel.setLayoutList(lLayoutList);

        return;
    }

    /**
     * Centres each component vertically in its row and returns the row height. With lY 5 and
     * heights 20 and 10, the y positions are 5 and 10. Integer division rounds down, so a height
     * of 11 in a 20-high row gets an offset of 4.
     */
    private static int layoutYPosition(Panel.LayoutInfo layoutInfo, int lY) {
        int lComponentHeight;
        int lHeightMax = 0;
        ArrayList<Component> lLayoutComponents;
        int lLayoutNumOfComponent;
        Component lLayoutComponent;
        int lLayoutComponentIndex;

        lLayoutComponents = layoutInfo.mLineComponents;
        lLayoutNumOfComponent = lLayoutComponents.size();
        for (lLayoutComponentIndex = 0; lLayoutComponentIndex < lLayoutNumOfComponent; ++lLayoutComponentIndex) {
            lLayoutComponent = lLayoutComponents.get(lLayoutComponentIndex);
            lComponentHeight = lLayoutComponent.mHeight;
            if (lHeightMax < lComponentHeight)
                lHeightMax = lComponentHeight;
        }
        for (lLayoutComponentIndex = 0; lLayoutComponentIndex < lLayoutNumOfComponent; ++lLayoutComponentIndex) {
            lLayoutComponent = lLayoutComponents.get(lLayoutComponentIndex);
            lLayoutComponent.mY = lY + ((lHeightMax - lLayoutComponent.mHeight) / 2);
        }

        return lHeightMax;
    }

    // 0: 左寄せ, 1: 中央寄せ, 2: 右寄せ
    private static int getAlign(int layout) {
        // An unset alignment field (0) falls through to the default and counts as left.
        switch (layout & LAYOUTPARAM_ALIGN_MASK) {
        default:
        case LAYOUTPARAM_ALIGN_LEFT:
            return 0;
        case LAYOUTPARAM_ALIGN_RIGHT:
            return 2;
        case LAYOUTPARAM_ALIGN_CENTER:
            return 1;
        }
    }
}
