/*
 * Static registry that passes pause and resume events to two listener lists, one for system
 * components and one for user code. Registering adds a listener at most once per list; the
 * package-private notifyPause and notifyResume call the whole system list before the user list,
 * each in reverse order of registration, while holding that list's lock during the calls.
 */
package jp.co.pelvedex.doalib;

import java.util.ArrayList;
import java.util.List;

public final class DoAStateNotifier {
    private static List<OnNotifyListener> mStateNotify
            = new ArrayList<OnNotifyListener>();
    private static List<OnNotifyListener> mStateNotifyUser
            = new ArrayList<OnNotifyListener>();

    public static void removeStateNotify(OnNotifyListener notifyListener) {
        synchronized (mStateNotifyUser) {
            mStateNotifyUser.remove(notifyListener);
        }
    }

    public static void addStateNotify(OnNotifyListener notifyListener) {
        synchronized (mStateNotifyUser) {
            // contains compares with equals, so a listener equal to one already registered is
            // skipped rather than called twice.
            if (!mStateNotifyUser.contains(notifyListener)) {
                mStateNotifyUser.add(notifyListener);
            }
        }
    }

    public static void removeStateNotifySystem(OnNotifyListener notifyListener) {
        synchronized (mStateNotify) {
            mStateNotify.remove(notifyListener);
        }
    }

    public static void addStateNotifySystem(OnNotifyListener notifyListener) {
        synchronized (mStateNotify) {
            if (!mStateNotify.contains(notifyListener)) {
                mStateNotify.add(notifyListener);
            }
        }
    }

    static void notifyPause() {
        // システムは原則逆順に通知
        synchronized (mStateNotify) {
            // Because the lock is reentrant for the calling thread and the loop runs by index from
            // the end, a listener may remove itself during its callback without the next one being
            // skipped.
            for (int i = mStateNotify.size() - 1; i >= 0; i--) {
                mStateNotify.get(i).onPause();
            }
        }

        // User listeners hear of the pause only after every system listener has.
        synchronized (mStateNotifyUser) {
            for (int i = mStateNotifyUser.size() - 1; i >= 0; i--) {
                mStateNotifyUser.get(i).onPause();
            }
        }
    }

    static void notifyResume() {
        // システムは原則逆順に通知
        synchronized (mStateNotify) {
            for (int i = mStateNotify.size() - 1; i >= 0; i--) {
                mStateNotify.get(i).onResume();
            }
        }

        synchronized (mStateNotifyUser) {
            for (int i = mStateNotifyUser.size() - 1; i >= 0; i--) {
                mStateNotifyUser.get(i).onResume();
            }
        }
    }

    public static interface OnNotifyListener {
        public void onPause();

        public void onResume();

    }
}
