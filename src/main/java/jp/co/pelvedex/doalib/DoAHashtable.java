/*
 * Maps int keys to values by separate chaining. Each bucket holds a linked list of entries, and a
 * key's bucket is the key with its sign bit cleared, modulo the table length. Adding a new key
 * once the count has reached 75% of capacity first rebuilds the table with 2n+1 buckets. No method
 * takes a lock.
 */
package jp.co.pelvedex.doalib;

/**
 * ハッシュテーブル
 *
 */
public class DoAHashtable<V> {

	private HashtableEntry<V>[] mTable;
	private int mCount;
	private int mThreshold;

	@SuppressWarnings("unchecked")
	public DoAHashtable(int presize) {
		// A negative size is rejected and 0 becomes 11; a size of 11 gives a threshold of 8.
		if (presize < 0) {
			throw new IllegalArgumentException();
		}
		if (presize == 0) {
			presize = 11;
		}
		HashtableEntry<V>[] table = new HashtableEntry[presize];
		mTable = table;
		mThreshold = presize * 75 / 100;
	}

	public DoAHashtable() {
		this(11);
	}

	public int size() {
		return mCount;
	}

	public boolean isEmpty() {
		return mCount == 0;
	}

	public boolean contains(V value) {
		HashtableEntry<V> tab[] = mTable;
		// valueがnullのケースは無いという前提
	    for (int i = tab.length; --i >= 0; ) {
	    	for (HashtableEntry<V> e = tab[i]; e != null; e = e.next) {
	    		if (e.value.equals(value)) {
	    			return true;
	    		}
	    	}
	    }
	    return false;
	}

	public boolean containsKey(int key)
	{
		HashtableEntry<V> tab[] = mTable;
		// Clearing the sign bit keeps the index non-negative: key 25 in 11 buckets lands in bucket
		// 3.
		int index = (key & 0x7FFFFFFF) % tab.length;
		for (HashtableEntry<V> e = tab[index]; e != null; e = e.next) {
			if (e.key == key) {
				return true;
			}
		}
		return false;
	}


	public V get(int key)
	{
		HashtableEntry<V> tab[] = mTable;
		int index = (key & 0x7FFFFFFF) % tab.length;
		for (HashtableEntry<V> e = tab[index]; e != null; e = e.next) {
			if (e.key == key) {
				return e.value;
			}
		}
		// null means either that the key is absent or that null was stored for it.
		return null;
	}

	@SuppressWarnings("unchecked")
	protected void rehash() {
	    int oldCapacity = mTable.length;
	    HashtableEntry<V>[] oldTable = mTable;

	    // Example: 11 buckets grow to 23 with a threshold of 17. Entries are relinked into the new
	    // table rather than copied, and each entry's bucket index is recomputed.
	    int newCapacity = oldCapacity * 2 + 1;
	    HashtableEntry<V>[] newTable = new HashtableEntry[newCapacity];

	    mThreshold = newCapacity * 75 / 100;
	    mTable = newTable;

	    for (int i = oldCapacity; i-- > 0;) {
	    	for (HashtableEntry<V> old = oldTable[i]; old != null;) {
	    		HashtableEntry<V> e = old;
	    		old = old.next;

	    		int index = (e.key & 0x7FFFFFFF) % newCapacity;
	    		e.next = newTable[index];
	    		newTable[index] = e;
	    	}
	    }
	}

	public void put(int key, V value)
	{
		HashtableEntry<V> tab[] = mTable;
    	int index = (key & 0x7FFFFFFF) % tab.length;
	    for (HashtableEntry<V> e = tab[index]; e != null; e = e.next) {
	    	if (e.key == key) {
	    		e.value = value;
	    		return;
	    	}
	    }

	    // Only a new key can trigger growth; the retry after rehash sees the larger table and
	    // threshold.
	    if (mCount < mThreshold) {
	    	HashtableEntry<V> e = new HashtableEntry<V>();
	    	e.key = key;
	    	e.value = value;
	    	e.next = tab[index];

	    	tab[index] = e;
	    	mCount++;
	    } else {
	    	rehash();
	    	put(key, value);
	    }
	}

	public V remove(int key) {
		HashtableEntry<V> tab[] = mTable;
		int index = (key & 0x7FFFFFFF) % tab.length;
		HashtableEntry<V> e = tab[index];
		// prev trails e, so a match in the middle of a chain is unlinked, and a match at the head
		// makes the next entry the new head of the bucket.
		for (HashtableEntry<V> prev = null; e != null; prev = e, e = e.next) {
			if (e.key == key) {
				if (prev != null) {
					prev.next = e.next;
				} else {
					tab[index] = e.next;
				}
				mCount--;
				return e.value;
			}
		}

	    return null;
	}

	public void clear()
	{
		HashtableEntry<V> tab[] = mTable;
	    // Empties every bucket but keeps the current capacity and threshold.
	    for (int index = tab.length; --index >= 0; ) {
	    	tab[index] = null;
	    }
	    mCount = 0;
	}

	private class HashtableEntry<V> {
		int key;
		V value;
		HashtableEntry<V> next;
	}

}
