/*
 * Keeps a list of strings with a selection state and turns it into an Android view for a panel.
 * The six modes share two stores: check-box modes keep one boolean per item in mSelectedFlags, and
 * every other mode keeps one index in mSelectedIndex. The public mutators check bounds and change
 * these fields under Display.Lock. createView builds a RadioGroup, a vertical list of CheckBoxes,
 * or a Spinner from the state at that moment, and sets mItemView. Listeners then write the user's
 * choices back into the same fields. Once the view exists, append, select, deselect and removeAll
 * only log and leave the widgets as they are.
 */
package com.ixvano.ui;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.ixvano.lang.XString;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayInfo;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

/**
 * リストボックスクラス ．
 * 画面上に選択肢の表示とその選択を行うラジオボタン や チェックボックス等を表示するListBox クラスです 。
 * ListBox は 、 RADIO_BUTTON モード 、 CHECK_BOX モード 、 MULTIPLE_SELECT モード 、 NUMBERED_LIST モード 、 SINGLE_SELECT モード 、 CHOICE モードの6種類のモードをサポートしています。
 * - RADIO_BUTTON モード:
 *    1つの選択項目だけが選択可能です 。 ListBoxは縦に配置されます 。
 * - CHECK_BOX モード:
 *    複数の選択項目が選択可能です 。 ListBoxは縦に配置されます 。
 * - MULTIPLE_SELECT モード:
 *    CHECK_BOXモードと同じで 、 複数の選択項目が選択可能です 。
 * - NUMBERED_LIST モード:
 *    1つの選択項目だけが選択可能です 。 ListBoxは縦に配置されます 。
 * - SINGLE_SELECT モード:
 *    RADIO_BUTTON モードと同じで 、 1つの選択項目だけが選択可能です。
 * - CHOICE モード:
 *    1つの選択項目だけが選択可能です 。 1つの選択項目が表示され 、 それから他の選択肢が選択可能です 。
 */
public final class ListBox extends Component implements Interactable {
    /**
     * ラジオボタンモードを表す定数．
     */
    public static final int RADIO_BUTTON = 1;

    /**
     * チェックボックス モードを表す定数．
     */
    public static final int CHECK_BOX = 2;

    /**
     * 番号付きリストモードを表す定数．
     */
    public static final int NUMBERED_LIST = 3;

    /**
     * 単一選択モードを表す定数．
     */
    public static final int SINGLE_SELECT = 0;

    /**
     * 複数選択モードを表す定数．
     */
    public static final int MULTIPLE_SELECT = 4;

    /**
     * チョイスモードを表す定数．
     */
    public static final int CHOICE = 5;
    
	/**
	 * Row count given at construction; CHOICE mode forces it to 1 whatever value was passed.
	 */
	private int mRows = 0;
	/**
	 * Number of appended items, raised by append and zeroed by removeAll; every bounds check
	 * compares against it.
	 */
	private int mElementCount;
	private ArrayList<String> mStringElements;
	/**
	 * One of the mode constants; it decides which selection store the methods read and write.
	 */
	private int mListBoxType;	
	private boolean mEnable = true;
	/**
	 * Check-box modes move it by one for each real flag change; other modes set it to 1 on the
	 * first append, 0 on removeAll, or from the spinner listener.
	 */
	private int mSelectedCount;

	/**
	 * Null until createView runs; setEnabled and requestFocus post UI work only once it is set.
	 */
	View mItemView;	
	
	/**
	 * Used by non-check modes: 0 after the first append, -1 after removeAll, otherwise the last
	 * selected or user-chosen item.
	 */
	private int mSelectedIndex;
    /**
     * Allocated only in check-box modes, so it stays null for the others; slot i holds item i, and
     * the array can be longer than the item count.
     */
    private boolean[] mSelectedFlags;
	
	@Override
	public void setEnabled(boolean enabled) {
		// Stored even without a view; the runnable reads the field when it runs, so the latest
		// value wins.
		mEnable = enabled;
		if(mItemView != null) {
		    DoAActivity.getInstance().execOnUI(mSetEnableRunnable);
		}
	}
	
    private DoARunnable mSetEnableRunnable = new DoARunnable(){
        @Override
        public Object run(DoAActivity act) {
        	// Runs through execOnUI after setEnabled has checked that mItemView is set.
        	mItemView.setEnabled(mEnable);
        	// The radio buttons and check boxes take clicks themselves, so each follows the list.
        	if (mItemView instanceof ViewGroup) {
        		for (int i = 0; i < ((ViewGroup) mItemView).getChildCount(); i++) {
        			((ViewGroup) mItemView).getChildAt(i).setEnabled(mEnable);
        		}
        	}
            return null;
        }
    };

    @Override
	public void requestFocus() {
		if(mItemView != null) {
            DoAActivity.getInstance().execOnUI(mRequestFocusRunnable);			
		}
	}

    private DoARunnable mRequestFocusRunnable = new DoARunnable(){
        @Override
        public Object run(DoAActivity act) {
        	// Posted by requestFocus only after mItemView is set.
        	mItemView.requestFocus();
            return null;
        }
    };

    /**
     * ListBox を構築する．
     * （引数の整数値の意味については、class定数の説明を参照．）
     * 
     * @param mode ListBoxのモード
     * @throws IllegalArgumentException modeが不正の場合に発生
     */
    public ListBox(int mode) {
        // Zero rows; only the negative check in the other constructor applies to it.
        this(mode, 0);
    }

    /**
     * ListBoxを構築する．
     * 
     * @param mode ListBoxのモード
     * @param rows 画面に表示するListBoxの要素数。
     * @throws IllegalArgumentException modeが不正の場合に発生
     * @throws IllegalArgumentException rowsが負の場合に発生
     */
    public ListBox(int mode, int rows) {
    	// Checked before the mode, so ListBox(99, -1) fails on rows first.
    	if(rows < 0) {
    		throw new IllegalArgumentException();
    	}
    	switch(mode) {
    	case SINGLE_SELECT:
    	case RADIO_BUTTON:
    	case NUMBERED_LIST:
    		// Single-choice modes leave mSelectedFlags null, so the check-mode branches elsewhere
    		// must never run for them.
    		mListBoxType = mode;
    		mRows = rows;
    		break;
    	case MULTIPLE_SELECT:
    	case CHECK_BOX:
        	mListBoxType = mode;
        	mRows = rows;
    		// A one-slot array, so growupSelectedFlags has a length to compare against on the
    		// first append.
    		mSelectedFlags = new boolean[1];
    		Arrays.fill(mSelectedFlags, false);
    		break;
    	case CHOICE:
    		mListBoxType = mode;
    		// The rows argument is ignored here.
    		mRows = 1;
    		break;
    	default:
    		// Any other value, for example 6 or -1, is rejected.
    		throw new IllegalArgumentException();
    	}
        // Reached only for a valid mode, after the switch.
        mStringElements = new ArrayList<String>();
    }

    /**
     * 文字列をListBoxに追加する．
     *
     * @param item 追加する文字列
     * @throws NullPointerException itemがnullの場合
     */
    public void append(XString item) {
        // Reading item.mStr throws NullPointerException for a null item before any lock is taken.
        append(item.mStr);
    }

    /**
     * 文字列をListBoxに追加する．
     * 
     * @param item 追加する文字列
     * @throws NullPointerException itemがnullの場合
     */
    public void append(String item) {
        // Checked before locking, so a null leaves the list untouched.
        if(item == null) {
        	throw new NullPointerException();
        }
        synchronized(Display.Lock) {
            mStringElements.add(item);
            // Post-increment gives the new item's index: on an empty list elementNum is 0 and
            // mElementCount becomes 1.
            final int elementNum = mElementCount++;

            if(mListBoxType == CHECK_BOX || mListBoxType == MULTIPLE_SELECT) {
            	// The array must hold mElementCount slots before slot elementNum is written; with
            	// length 1, the second append asks for 2 and gets 17.
            	growupSelectedFlags(mElementCount);
            	mSelectedFlags[elementNum] = false;
            } else {
                // 最初の要素は選択されているようにする
                if(elementNum == 0) {
                	// Only the first item becomes selected; later appends keep the current choice.
                	mSelectedIndex = 0;
                	mSelectedCount = 1;
                }            	
            }
            if(mItemView != null) {
            	// With a view already built, the new item is not added to the widgets.
            	Log.v("DoAStub", "ListBox.append");
            }
        }
    }

    /**
     * 文字列配列をListBoxの選択項目とする．
     * ListBoxの内容は，引数itemsで置き換えられ， それに従いListBoxの選択状態も更新される．
     *
     * @param items 追加する文字列配列
     * @throws NullPointerException items または配列の要素がnullの場合
     */
    public void setItems(String[] items) {
        // Rejected before removeAll, so a null array keeps the current items.
        if(items == null) {
        	throw new NullPointerException();
        }
        // Clearing first resets selection. For single modes, a non-empty array ends with index 0
        // and an empty one with -1; a null element throws partway, after the earlier items were
        // added.
        removeAll();
        for(int i = 0; i < items.length; i++) {
            append(items[i]);
        }
    }

    /**
     * XString配列をListBoxの選択項目とする．
     * ListBoxの内容は，引数itemsで置き換えられ， それに従いListBoxの選択状態も更新される．
     *
     * @param items 追加する文字列配列
     * @throws NullPointerException items または配列の要素がnullの場合
     */
    public void setItems(XString[] items) {
        if(items == null) {
        	throw new NullPointerException();
        }
        final String[] _items = new String[items.length];
        for(int i = 0; i < items.length; i++) {
            // A null element throws here, before the String overload clears anything.
            _items[i] = items[i].mStr;
        }
        setItems(_items);
    }
	
    /**
     * 指定されたインデックスを非選択状態にする．
     * @param index 非選択状態にするインデックス
     * @throws IndexOutOfBoundsException index がListBoxの内容の範囲外の場合
     */
    public void deselect(int index) {
        synchronized(Display.Lock) {
            if(index < 0 || mElementCount <= index) {
            	throw new IndexOutOfBoundsException();
            }

            // In single-choice modes there is nothing to clear, so the state is not changed.
            if(mListBoxType == CHECK_BOX || mListBoxType == MULTIPLE_SELECT) {
            	boolean beforeSelected = mSelectedFlags[index];
            	mSelectedFlags[index] = false;
            	// Decrements only if the item was selected, so deselecting twice drops the count
            	// once.
            	if(beforeSelected) {
            		mSelectedCount--;
            	}
            }
            if(mItemView != null) {
            	Log.v("DoAStub", "ListBox.deselect");
            }
        }
    }

    /**
     * 要素を取得する．
     *  @param index 選択項目のインデックス
     *  @return 選択項目の文字列
     *  @throws IndexOutOfBoundsException index がListBoxの内容の範囲外の場合
     */
    public String getItem(int index) {
        synchronized(Display.Lock) {
            if(index < 0 || mElementCount <= index) {
            	throw new IndexOutOfBoundsException();
            }
            return mStringElements.get(index);
        }
    }

    /**
     * 要素を取得する．
     * @param index 項目のインデックス
     * @return  選択項目の文字列
     * @throws IndexOutOfBoundsException index がListBoxの内容の範囲外の場合
     */
    public XString getXItem(int index) {
        // Wraps the stored string in a new XString on each call.
        return new XString(getItem(index));
    }

    /**
     * 要素数を取得する．
     * 
     * @return 項目の数
     */
    public int getItemCount() {
        // Reads the list size without taking Display.Lock.
        return mStringElements.size();
    }

    /**
     * 選択項目のインデックスを返す．
     * RADIO_BUTTONモード・NUMBERED_LISTモード・SINGLE_SELECTモード・CHOICEモードの場合のみ有効である．
     *
     * @return 選択項目のインデックス
     */
    public int getSelectedIndex() {
        // Read without the lock; 0 before any append, -1 after removeAll.
        return mSelectedIndex;
    }

    /**
     * 指定されたインデックスの項目が選択されているかを取得する．
     * 
     * @param index 判定する項目のインデックス
     * @return 該当のインデックスが選択されているかどうか
     * @throws IndexOutOfBoundsException index がListBoxの内容の範囲外の場合
     */
    public boolean isIndexSelected(int index) {
        synchronized(Display.Lock) {
            if(index < 0 || mElementCount <= index) {
            	throw new IndexOutOfBoundsException();
            }

            // Check-box modes read the item's own flag; other modes match only the single stored
            // index.
            if(mListBoxType == CHECK_BOX || mListBoxType == MULTIPLE_SELECT) {
            	return mSelectedFlags[index];
            } else {
            	if(index == mSelectedIndex) {
            		return true;
            	} else {
            		return false;
            	}
            }
        }
    }

    /**
     * すべての項目を削除する．
     */
    public void removeAll() {
        synchronized(Display.Lock) {
        	mStringElements.clear();
        	mElementCount = 0;
        	mSelectedCount = 0;
            // The flags keep their length and only their values are reset, so later appends reuse
            // the slots.
            if(mListBoxType == CHECK_BOX || mListBoxType == MULTIPLE_SELECT) {
            	// すべて未選択にする
            	Arrays.fill(mSelectedFlags, false);
            } else {
            	// -1 means no item is selected; the first later append sets it back to 0.
            	mSelectedIndex = -1;
            }
            if(mItemView != null) {
            	Log.v("DoAStub", "ListBox.removeAll");
            }
        }
    }

    /**
     * 指定されたインデックスの項目を選択する．
     * ListBoxのモードがRADIO_BUTTONモード・NUMBERED_LISTモード・SINGLE_SELECTモード・CHOICEモードの場合は以前の選択状態がクリアされる．
     * ListBoxのモードがCHECK_BOXモード・MULTIPLE_SELECTモードの場合は，以前の選択状態が維持される．
     * 
     * @param index 選択するインデックス
     * @throws IndexOutOfBoundsException index がListBoxの内容の範囲外の場合
     */
    public void select(int index) {
        synchronized(Display.Lock) {
            if(index < 0 || mElementCount <= index) {
            	throw new IndexOutOfBoundsException();
            }
            
            if(mListBoxType == CHECK_BOX || mListBoxType == MULTIPLE_SELECT) {
            	boolean beforeSelected = mSelectedFlags[index]; 
            	mSelectedFlags[index] = true;
            	// Counts only a change from unselected to selected, so selecting twice adds one.
            	if(true != beforeSelected) {
            		mSelectedCount++;
            	}
            } else {
            	// Replaces the previous choice; mSelectedCount is not touched here.
            	mSelectedIndex = index;
            }
            if(mItemView != null) {
            	Log.v("DoAStub", "ListBox.select");
            }
        }
    }
    
    /**
     * @hide 選択肢のフラグを必要量確保する。
     */
    void growupSelectedFlags(int requestCount) {
    	// Requires mSelectedFlags to be non-null, so only check-box modes may call it.
    	int oldLength = mSelectedFlags.length;
    	
    	// Grows by a fixed 16 per call instead of to requestCount; append asks for one more slot
    	// at a time, e.g. length 17 with request 18 gives 33.
    	if(oldLength < requestCount) {
    		int unit = 16;
    		boolean[] newFlags = new boolean[oldLength + unit];

    		Arrays.fill(newFlags, oldLength, (oldLength + unit - 1), false);
    		// Existing flags are copied to the front, so earlier selections keep their indexes.
    		System.arraycopy(mSelectedFlags, 0, newFlags, 0, oldLength);
    		
    		mSelectedFlags = newFlags;
    	}
    }

	/**
	 * @hide 処理結果のViewの選択項目の変更を受け取るクラス。
	 */
    private class RadioItemSelectedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        	// createRadioButtonView sets each button's id to its item index, so checkedId is the
        	// item index; this write does not take Display.Lock.
        	mSelectedIndex = checkedId;
        }
	}

    /**
     * @hide 処理結果のViewのプルダウンの選択項目の変更を受け取るクラス。
     */
    private class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
        	// The adapter was filled in list order, so position is the item index.
        	mSelectedIndex = position;
        	mSelectedCount = 1;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
        	// The spinner reports no choice, which matches the -1 left by removeAll.
        	mSelectedIndex = -1;
        	mSelectedCount = 0;
		}
    }
    
    /**
     * @hide 処理結果のViewの選択項目の変更を受け取るクラス。
     */
    private class CheckItemSelectedListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// createCheckBoxView sets each box's id to its item index, which is how the listener
			// it shares finds the flag.
			int checkedId = buttonView.getId();
			boolean beforeSelected = mSelectedFlags[checkedId];
			mSelectedFlags[checkedId] = isChecked;
			// Only a real change moves the count, so repeated callbacks with the same state leave
			// it as it is.
			if(isChecked != beforeSelected) {
				if(isChecked) {
					mSelectedCount++;
				} else {
					mSelectedCount--;
				}
			}
		}
	}
    
    /** @hide 
     * Viewの構築済みの状態にするメソッド。
     */
    @Override
    View createView(DoAActivity act, DoAPanelConfig dapCnf) {
    	LinearLayout itemEmbedView = new LinearLayout(act);
    	View itemChoices = null;

    	// There is no default branch; the constructor accepts only these six modes.
    	switch(mListBoxType) {
		case ListBox.SINGLE_SELECT:
			itemChoices = createRadioButtonView(act);
			break;
		case ListBox.RADIO_BUTTON:
			itemChoices = createRadioButtonView(act);
			break;
		case ListBox.NUMBERED_LIST:
			itemChoices = createRadioButtonView(act);
			break;
		case ListBox.MULTIPLE_SELECT:
			itemChoices = createCheckBoxView(act);
			break;
		case ListBox.CHECK_BOX:
			itemChoices = createCheckBoxView(act);
			break;
		case ListBox.CHOICE:
			itemChoices = createChoiceView(act);
			break;
		}

    	// From here on, setEnabled and requestFocus post work to the view.
    	mItemView = itemChoices;
    	mItemView.setFocusable(true);

    	// The widget sits inside a wrapper, and the wrapper is what the panel receives.
    	itemEmbedView.addView(itemChoices);

    	//リストボックスの幅は親に合わせ、高さは内容に合わせる。
    	LinearLayout.LayoutParams embedLayout
        	= new LinearLayout.LayoutParams(
    			LinearLayout.LayoutParams.MATCH_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	itemEmbedView.setLayoutParams(embedLayout);
    	
    	// DoJaのコンポーネントが内部にViewを保持。
    	mViewInstance = itemEmbedView;
    	
    	return itemEmbedView;
    }
    
    // 文字サイズと枠サイズ
    private static float FRAME_CORNERRADIUS = DoADisplayInfo.SPtoPX(2.0f);
    /**
     * These sizes are converted from sp and dp once, when the class loads.
     */
    private static int FRAME_STROKE = DoADisplayInfo.SPtoPX(3.0f);
    // チェックボックスとラジオボタン共通のマージン
    private static int FRAME_MARGIN = DoADisplayInfo.DPtoPX(4);

    /**
     * 使用する文字サイズ。
     * どのdpi・解像度でも必要な表示ドット数となるよう、sp単位で指定でき、
     * ここで実ピクセル数に変換する。
     */
    private static float TEXT_SIZE = DoADisplayInfo.SPtoPX(20.0f);
    
	private View createRadioButtonView(DoAActivity act) {
		RadioGroup radios = new RadioGroup(act);
		radios.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// The count is read at build time, so the widgets show only the items present now.
		int itemCount = mElementCount;
		for(int i = 0; i < itemCount; i++) {
			RadioButton rbutton = new RadioButton(act);
			LinearLayout.LayoutParams llayout
				= new RadioGroup.LayoutParams(
						RadioGroup.LayoutParams.WRAP_CONTENT,
						RadioGroup.LayoutParams.WRAP_CONTENT);
			llayout.setMargins(FRAME_MARGIN, 0, FRAME_MARGIN, 0);
			rbutton.setText(mStringElements.get(i));
			// The id doubles as the item index that RadioItemSelectedListener stores.
			rbutton.setId(i);
			rbutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);

			radios.addView(rbutton, llayout);
		}
		
		// Runs before the listener is attached, so the initial check does not call back into
		// mSelectedIndex.
		radios.check(mSelectedIndex);
		radios.setOnCheckedChangeListener(new RadioItemSelectedListener());
		
		return radios;
	}

	private View createCheckBoxView(DoAActivity act) {
		LinearLayout checkBoxList = new LinearLayout(act);
		checkBoxList.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		checkBoxList.setOrientation(LinearLayout.VERTICAL);
		
		int itemCount = mElementCount;
		// One listener serves every box; it tells them apart by id.
		CheckItemSelectedListener  csListener = new CheckItemSelectedListener();
		for(int i = 0; i < itemCount; i++) {
			CheckBox checkbox = new CheckBox(act);
			LinearLayout.LayoutParams llayout
				= new RadioGroup.LayoutParams(
						RadioGroup.LayoutParams.WRAP_CONTENT,
						RadioGroup.LayoutParams.WRAP_CONTENT);
			llayout.setMargins(FRAME_MARGIN, 0, FRAME_MARGIN, 0);
			checkbox.setText(mStringElements.get(i));
			checkbox.setId(i);
			checkbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
			// Items selected before the view was built show checked.
			checkbox.setChecked(mSelectedFlags[i]);

			checkbox.setOnCheckedChangeListener(csListener);
			
			checkBoxList.addView(checkbox, llayout);
		}
		
		return checkBoxList;
	}
	
	private View createChoiceView(DoAActivity act) {
		Spinner adapterView = new Spinner(act);
		adapterView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		ArrayAdapter<String> spinlist
			= new ArrayAdapter<String>(
					act, android.R.layout.simple_spinner_item);
		spinlist.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		// spinner用のリスト作成
		int itemCount = mElementCount;
		for(int i = 0; i < itemCount; i++) {
			// Adapter order matches mStringElements, which SpinnerItemSelectedListener relies on.
			spinlist.add(mStringElements.get(i));			
		}
		adapterView.setAdapter(spinlist);
		// Shows the current index before the listener is attached.
		adapterView.setSelection(mSelectedIndex);
		adapterView.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		
		return adapterView;
	}
	
}
